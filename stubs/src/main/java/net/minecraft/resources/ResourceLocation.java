// Stand-in for Minecraft 1.20.1's ResourceLocation, not the real code.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
  private final String namespace, path;

  public ResourceLocation(String namespace, String path) {
    if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*"))
      throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
    this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
    this.path = path;
  }

  public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

  public static ResourceLocation m_135820_(String id) {
    try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; }
  }

  public String m_135815_() { return path; }
  public String m_135827_() { return namespace; }
  @Override public String toString() { return namespace + ":" + path; }
  @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
  @Override public int hashCode() { return toString().hashCode(); }
  /**
   * Orders by the whole namespace:path string, where the real class compares paths first and
   * namespaces only on a tie.
   */
  @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}

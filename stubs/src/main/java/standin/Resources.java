// Reads the mod's and the stand-in's data and assets from every classpath root, as a resource manager would.
package standin;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public final class Resources {
  private Resources() {}

  /** Every resource path below the top folder ("data" or "assets"), sorted. */
  public static List<String> list(String top) {
    TreeSet<String> paths = new TreeSet<>();
    try {
      Enumeration<URL> roots = Resources.class.getClassLoader().getResources(top);
      while (roots.hasMoreElements()) {
        URL url = roots.nextElement();
        if (url.getProtocol().equals("jar")) {
          ((JarURLConnection) url.openConnection()).getJarFile().stream()
            .filter(e -> !e.isDirectory() && e.getName().startsWith(top + "/")).forEach(e -> paths.add(e.getName()));
        } else {
          Path root = Path.of(url.toURI());
          try (Stream<Path> files = Files.walk(root)) {
            files.filter(Files::isRegularFile).forEach(f -> paths.add(top + "/" + root.relativize(f).toString().replace('\\', '/')));
          }
        }
      }
    } catch (IOException e) { throw new UncheckedIOException(e); }
    catch (URISyntaxException e) { throw new IllegalStateException(e); }
    return List.copyOf(paths);
  }

  public static InputStream open(String path) {
    // The first classpath root that holds the path is the one read, where a resource manager reads
    // the pack highest in its order.
    InputStream in = Resources.class.getClassLoader().getResourceAsStream(path);
    if (in == null) throw new IllegalArgumentException("Missing resource " + path);
    return in;
  }

  public static boolean exists(String path) { return Resources.class.getClassLoader().getResource(path) != null; }

  public static JsonObject json(String path) {
    try (InputStream in = open(path)) { return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(); }
    catch (IOException e) { throw new UncheckedIOException(path, e); }
  }
}

// Applies the mod's mixin config as Mixin would for its HEAD injections: the target's method runs each handler first.
package standin;

import com.google.gson.*;
import java.io.*;
import java.lang.invoke.*;
import java.lang.reflect.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

public final class Mixins {
  private record Handler(Object mixin, Method method, boolean cancellable) {}
  /** The handlers, by target class name and method selector. */
  private static final Map<String, List<Handler>> HEAD = new HashMap<>();

  private Mixins() {}

  /** Reads the config's package and mixins, each mixin's @Mixin targets and its @Inject(at = @At("HEAD")) handlers. */
  @SuppressWarnings("unchecked")
  static void apply(String config) throws IOException, ReflectiveOperationException {
    JsonObject json = Resources.json(config);
    for (JsonElement name : json.getAsJsonArray("mixins")) {
      Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
      ClassNode node = new ClassNode();
      try (InputStream in = Resources.open(mixin.getName().replace('.', '/') + ".class")) { new ClassReader(in).accept(node, ClassReader.SKIP_CODE); }
      List<String> targets = new ArrayList<>();
      // @Mixin is kept in the class file only, so it is read from the bytecode.
      for (AnnotationNode annotation : node.invisibleAnnotations)
        for (int i = 0; annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") && i < annotation.values.size(); i += 2)
          if (annotation.values.get(i).equals("targets")) targets.addAll((List<String>) annotation.values.get(i + 1));
      Object instance = concrete(mixin).getConstructor().newInstance();
      for (Method method : mixin.getDeclaredMethods()) {
        Inject inject = method.getAnnotation(Inject.class);
        if (inject == null || !inject.at()[0].value().equals("HEAD")) continue;
        method.setAccessible(true);
        for (String target : targets) for (String selector : inject.method())
          HEAD.computeIfAbsent(target + "." + selector, key -> new ArrayList<>()).add(new Handler(instance, method, inject.cancellable()));
      }
    }
  }

  /** A mixin class is abstract, so its handlers run on an instance of a plain subclass defined beside it. */
  private static Class<?> concrete(Class<?> mixin) throws IllegalAccessException {
    String parent = mixin.getName().replace('.', '/');
    ClassWriter writer = new ClassWriter(0);
    writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, parent + "$Applied", null, parent, null);
    MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
    init.visitVarInsn(Opcodes.ALOAD, 0);
    init.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
    init.visitInsn(Opcodes.RETURN);
    init.visitMaxs(1, 1);
    writer.visitEnd();
    return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray());
  }

  /** Runs the HEAD handlers injected into the target's method (name and descriptor); a cancelled callback carries the value to return. */
  public static <R> CallbackInfoReturnable<R> head(Object target, String method, Object... args) {
    for (Handler handler : HEAD.getOrDefault(target.getClass().getName() + "." + method, List.of())) {
      CallbackInfoReturnable<R> info = new CallbackInfoReturnable<>(method, handler.cancellable());
      Object[] all = Arrays.copyOf(args, args.length + 1);
      all[args.length] = info;
      try { handler.method().invoke(handler.mixin(), all); }
      catch (InvocationTargetException e) { throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause()); }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
      if (info.isCancelled()) return info;
    }
    return new CallbackInfoReturnable<>(method, false);
  }
}

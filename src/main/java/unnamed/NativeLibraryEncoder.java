/*
 * Stateless encoder singleton that writes a NativeLibrary's arch, libraryName and buildId under
 * three fixed keys through the given ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class NativeLibraryEncoder implements xx1 {
   public static final NativeLibraryEncoder INSTANCE = new NativeLibraryEncoder();
   public static final ss0 ARCH_KEY = ss0.a("arch");
   public static final ss0 LIBRARY_NAME_KEY = ss0.a("libraryName");
   public static final ss0 BUILD_ID_KEY = ss0.a("buildId");

   @Override
   public final void a(Object value, Object context) throws IOException {
      // Both arguments are cast, so value must also be a NativeLibraryInfo and context a
      // ValueWriter, or a ClassCastException is thrown.
      NativeLibrary library = (NativeLibrary)value;
      ValueWriter writer = (ValueWriter)context;
      String arch = ((NativeLibraryInfo)library).arch;
      writer.writeObject(ARCH_KEY, arch);
      NativeLibraryInfo info = (NativeLibraryInfo)library;
      String libraryName = info.libraryName;
      writer.writeObject(LIBRARY_NAME_KEY, libraryName);
      writer.writeObject(BUILD_ID_KEY, info.buildId);
   }
}

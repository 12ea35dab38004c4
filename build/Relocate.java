// Single-file program: rewrites the class references in a jar, by name prefix (longest first), as Gradle's jetifier
// and a shading plugin would. Used for
//  - the parcelize compiler plugin, published against kotlin-compiler-embeddable (IntelliJ classes relocated to
//    org.jetbrains.kotlin.com.intellij), while kotlin-maven-plugin runs the plain kotlin-compiler (com.intellij);
//  - AARs still built against the Android support library (android.support.*), mapped to their AndroidX classes.
// usage: java -cp kotlin-compiler.jar Relocate.java <in.jar> <out.jar> <from>=<to> ...   (names with '/')
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.jetbrains.org.objectweb.asm.*;
import org.jetbrains.org.objectweb.asm.commons.*;

public class Relocate {
    public static void main(String[] args) throws IOException {
        // Longest key first, then by name, so the most specific prefix wins, e.g.
        // "android/support/v4/" before "android/support/". Equal-length keys stay distinct instead
        // of being merged.
        TreeMap<String, String> map = new TreeMap<>(Comparator.comparing(String::length).reversed().thenComparing(s -> s));
        for (int i = 2; i < args.length; i++) {
            // Limit 2 keeps any later '=' in the target. An argument without '=' makes pair[1]
            // throw.
            String[] pair = args[i].split("=", 2);
            map.put(pair[0], pair[1]);
        }
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                for (Map.Entry<String, String> e : map.entrySet()) {
                    // Example: "com/intellij/psi/PsiElement" with
                    // com/intellij/=org/jetbrains/kotlin/com/intellij/ becomes
                    // "org/jetbrains/kotlin/com/intellij/psi/PsiElement".
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flags 0: frames and max stack are not recomputed. Renaming leaves the code
                    // unchanged.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // A fresh entry, so the old size and CRC are not carried over to the rewritten
                // bytes.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}

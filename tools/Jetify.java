// Build tool: rewrites the android.support references of a library compiled before androidx (vlayout) to androidx.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    static final Map<String, String> MAP = Map.ofEntries(
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
            Map.entry("android/support/v7/widget/OrientationHelper", "androidx/recyclerview/widget/OrientationHelper"),
            Map.entry("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"),
            Map.entry("android/support/v7/widget/LinearSmoothScroller", "androidx/recyclerview/widget/LinearSmoothScroller"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"),
            Map.entry("android/support/v4/util/Pools", "androidx/core/util/Pools"));
    static boolean failed;

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (!name.startsWith("android/support/")) {
                    return name;
                }
                if (name.startsWith("android/support/annotation/")) {
                    return "androidx/annotation/" + name.substring(27);
                }
                int inner = name.indexOf('$');
                String outer = inner < 0 ? name : name.substring(0, inner);
                String mapped = MAP.get(outer);
                if (mapped == null) {
                    System.err.println("unmapped: " + name);
                    failed = true;
                    return name;
                }
                return inner < 0 ? mapped : mapped + name.substring(inner);
            }
        };
        List<Path> classes;
        try (var walk = Files.walk(Path.of(args[0]))) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
        System.exit(failed ? 1 : 0);
    }
}

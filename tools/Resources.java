// Build step run by Maven (exec-maven-plugin) in generate-sources: puts the unpacked AARs' classes
// into a fresh target/classes (so that compilers and tests see them), makes R and the compiled
// resources with aapt2 from the AARs and src/main/res, compiles the R classes there too and writes
// the test_config.properties through which Robolectric finds the resources.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class Resources {
    /**
     * Shared state that main sets before calling any helper; writeR, unzip and aapt2 read work or
     * launcher, so they only work once main has set them.
     */
    static Path base, target, work;
    static List<String> launcher;

    public static void main(String[] args) throws Exception {
        // Arguments in order are the project directory, the directory holding the AARs, the aapt2
        // binary and the android.jar path; base is made absolute, so every path derived from it is
        // absolute too.
        base = Paths.get(args[0]).toAbsolutePath();
        Path aarDir = Paths.get(args[1]);
        Path aapt2 = Paths.get(args[2]);
        String androidJar = args[3];
        target = base.resolve("target");
        work = target.resolve("res");
        aapt2.toFile().setExecutable(true);
        launcher = new ArrayList<>();
        String arch = System.getProperty("os.arch");
        // On any other architecture, aapt2 is run through qemu-x86_64-static, with x86-64 library
        // paths, by putting these arguments in front of it.
        if (!arch.equals("amd64") && !arch.equals("x86_64")) {
            launcher.addAll(List.of("qemu-x86_64-static", "-L", "/usr/x86_64-linux-gnu",
                    "-E", "LD_LIBRARY_PATH=/usr/x86_64-linux-gnu/lib"));
        }
        launcher.add(aapt2.toString());
        Path compiled = work.resolve("compiled");
        Files.createDirectories(compiled);

        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the order of the -R inputs and of the class extraction below, so
            // repeated builds produce the same result.
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                Path lib = work.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
                // An AAR that already has an unpacked directory is not unpacked again on later
                // runs.
                if (!Files.isDirectory(lib)) unzip(aar, lib);
                libs.add(lib);
            }
        }
        List<String> link = new ArrayList<>(List.of("link", "-o", work.resolve("resources.ap_").toString(),
                "-I", androidJar, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--java", work.resolve("java").toString(),
                "--output-text-symbols", work.resolve("R.txt").toString()));
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            // Libraries without resources get no -R input, because there would be nothing to
            // compile.
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            Path zip = compiled.resolve(lib.getFileName() + ".zip");
            // A library's compiled zip is reused if it exists; the app's zip below is deleted and
            // rebuilt on every run because src/main/res is the part that changes.
            if (!Files.exists(zip)) aapt2("compile", "--dir", res.toString(), "-o", zip.toString());
            link.add("-R");
            link.add(zip.toString());
        }
        Path appZip = work.resolve("app.zip");
        Files.deleteIfExists(appZip);
        aapt2("compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        // The app's resources are the last -R input, after every library.
        link.add("-R");
        link.add(appZip.toString());
        // Clearing the java output directory keeps stale R.java files from earlier runs out of the
        // javac step.
        deleteTree(work.resolve("java"));
        Files.createDirectories(work.resolve("java"));
        aapt2(link.toArray(new String[0]));

        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            // An R.txt line such as "int string app_name 0x7f0e001b" is stored as key "string
            // app_name" with value "int 0x7f0e001b"; the limit of 4 keeps a styleable array such
            // as "{ 0x1, 0x2 }" whole in p[3].
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        // Each library package gets only the symbols it declares that also appear in the linked
        // R.txt, and it uses the linked values. Libraries that share a package share one set, and
        // the TreeMap and TreeSet keep the output order stable.
        Map<String, Set<String>> symbolsByPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            // Libraries with no R.txt, an empty R.txt or no package attribute in their manifest
            // get no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = pkg.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Set<String> set = symbolsByPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4 && values.containsKey(p[1] + " " + p[2])) set.add(p[1] + " " + p[2]);
            }
        }
        // No R is written here for alvotia.com, the package that test_config names as custom; any
        // R for it comes from the link's --java output.
        symbolsByPackage.remove("alvotia.com");
        for (Map.Entry<String, Set<String>> e : symbolsByPackage.entrySet()) {
            writeR(e.getKey(), e.getValue(), values);
        }

        Path classes = target.resolve("classes");
        // Starting from an empty classes directory keeps classes from earlier runs from mixing
        // with the current AARs.
        deleteTree(classes);
        Files.createDirectories(classes);
        for (Path lib : libs) {
            List<Path> jars = new ArrayList<>(List.of(lib.resolve("classes.jar")));
            if (Files.isDirectory(lib.resolve("libs"))) {
                try (Stream<Path> s = Files.list(lib.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Entries are copied with REPLACE_EXISTING, so when two jars contain the same path the
            // jar extracted last wins. An AAR without classes.jar is skipped.
            for (Path jar : jars) if (Files.exists(jar)) unzip(jar, classes);
        }
        List<String> sources;
        // The sources are aapt2's --java output plus the R files from writeR, all under work/java.
        try (Stream<Path> s = Files.walk(work.resolve("java"))) {
            sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        // The compiled R classes go into the same classes directory as the library classes.
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", classes.toString(), "--release", "17"));
        javac.addAll(sources);
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("javac failed on R classes");
        }

        Path assets = base.resolve("src/main/assets");
        // If the project has no assets directory, an empty one is created under work so that the
        // property points to an existing directory.
        if (!Files.isDirectory(assets)) {
            assets = work.resolve("assets");
            Files.createDirectories(assets);
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=alvotia.com\n");
    }

    /**
     * Builds one R class with a nested static class per resource type. For example, the keys "id
     * foo" and "string bar" produce class id with "public static int foo = <value>;" and class
     * string with bar. The TreeMap sorts the nested classes by type name.
     */
    static void writeR(String pkg, Set<String> symbols, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String key : symbols) {
            String[] tn = key.split(" ");
            String[] tv = values.get(key).split(" ", 2);
            byType.computeIfAbsent(tn[0], k -> new StringBuilder())
                    .append("    public static ").append(tv[0]).append(' ').append(tn[1]).append(" = ")
                    .append(tv[1]).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
            out.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        out.append("}\n");
        Path file = work.resolve("java").resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    static void unzip(Path jar, Path into) throws IOException {
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(jar))) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Kotlin's module files stay: kotlinc needs them to see top-level functions.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !into.startsWith(work)
                        && !e.getName().endsWith(".kotlin_module")) continue;
                Path out = into.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void aapt2(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(launcher);
        cmd.addAll(Arrays.asList(args));
        // inheritIO sends aapt2's output to the build log. args[0] is the subcommand, which is
        // named in the failure message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt2 " + args[0] + " failed");
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts every child before its parent, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

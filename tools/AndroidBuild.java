/*
 * Prepares a Maven build for an Android app that is compiled and tested on the JVM. main reads the
 * list of AAR files and extracts them one at a time: classes go into target/classes, and resources
 * go into target/aar-res. It then passes every resource folder to one aapt run. After that it
 * deletes the app's generated R.java and writes a properties file on the test class path. rewrite,
 * read, unpackJar and deleteTree are helpers used only by main.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom before compiling: unpacks each AAR's classes onto the class path,
 * compiles the app's res/ with every AAR's res through Debian's aapt (R classes of the libraries,
 * target/resources.ap_), and writes the config that lets Robolectric find the app.
 * Arguments: project folder, the file listing the AARs (dependency:build-classpath), framework-res.apk.
 */
public class AndroidBuild {
    static final String APP_PACKAGE = "com.fenvadex.edgebordermusic.lc";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path aarRes = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        // Both trees are cleared before extraction. Files.copy without REPLACE_EXISTING throws if
        // a file survives from an earlier run, and stale R.java files would otherwise be compiled.
        deleteTree(aarRes);
        deleteTree(gen);
        Files.createDirectories(gen);

        String list = Files.readString(Paths.get(args[1])).trim();
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        int n = 0;
        // An empty list file means no AARs. Entries are split on the platform path separator,
        // which is ':' on Linux.
        for (String aar : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            // Each AAR gets its own numbered folder (0, 1, 2, ...), so files with the same name
            // from two libraries never overwrite each other.
            Path out = aarRes.resolve(String.valueOf(n++));
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        // A package is kept only when its AAR has a non-empty R.txt, so
                        // --extra-packages names only libraries that have resources.
                        if (m.find() && zip.getEntry("R.txt") != null && zip.getEntry("R.txt").getSize() > 0) {
                            packages.add(m.group(1));
                        }
                    } else if (name.startsWith("res/") && !e.isDirectory()) {
                        // The folder is the second path segment. For example,
                        // "res/values-v31/strings.xml" gives "values-v31".
                        String folder = name.split("/")[1];
                        Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                        // Resource folders whose API qualifier is above 29 are skipped. For
                        // example, "values-v31" gives 31 and is skipped, while "drawable-v21" and
                        // "values-v29" are kept.
                        if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                        Path dest = out.resolve(name);
                        Files.createDirectories(dest.getParent());
                        if (name.endsWith(".xml")) {
                            Files.writeString(dest, rewrite(folder, read(zip, e)));
                        } else {
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, dest);
                            }
                        }
                        hasRes = true;
                    }
                }
            }
            // Only AARs that actually contributed a resource file become extra -S folders.
            if (hasRes) resDirs.add(out.resolve("res").toString());
        }

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[2], "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // The app's package is already the manifest package, so listing it again as an extra
        // package is avoided.
        packages.remove(APP_PACKAGE);
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before the config file is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The app's own R.java is committed with fixed ids (res/values/public.xml keeps them).
        Files.deleteIfExists(gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Makes the libraries' resource XML readable by aapt1. */
    static String rewrite(String folder, String xml) {
        // Converts <id name="x"/> into <item type="id" name="x"/>, which aapt can read.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        if (folder.startsWith("values")) {
            // Removes the format attribute from android: attr declarations, whichever order the
            // name and format attributes appear in.
            xml = xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        }
        if (folder.startsWith("layout")) {
            // In layouts, @id/ references become @+id/, so an id used before it is declared is
            // still created.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * META-INF entries are skipped. REPLACE_EXISTING lets a later jar overwrite a class path
     * already written by an earlier jar.
     */
    static void unpackJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path dest = classes.resolve(e.getName());
            Files.createDirectories(dest.getParent());
            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Sorting in reverse order puts deeper paths first, so files are deleted before their
            // folders.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}

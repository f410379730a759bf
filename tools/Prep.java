/*
 * Runs its steps strictly in order from main: AARs are unpacked and their res rewritten before
 * aapt sees them, public.xml and ids.xml are written into gen-res before aapt reads that dir, and
 * the app's R.java is edited only after aapt writes it. base and target are static fields that
 * main sets first and that writePublic and codePackages read. MACROS is shared state that
 * rewriteAll fills from every file before rewrite reads it. The package set grows from each AAR's
 * manifest and from the sources' R references, and every member except the app gets a thin R.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (plain JDK, `java Prep.java <basedir> <android jar for aapt>`).
 * 1. Unpacks the AARs that copy-dependencies left in target/aars: classes.jar and libs/*.jar into
 *    target/classes (test-only AARs into target/test-classes), res/ into target/aar-res with the
 *    rewrites that Debian's aapt v1 needs.
 * 2. Pins, in target/gen-res/values/public.xml, every resource that is defined and named in the
 *    first commit's R$*.java tables to the tables' value.
 * 3. Runs aapt for the app package, makes R's nested classes extendable, writes a thin R for every
 *    other package that the code or a library takes R from.
 * 4. Writes com/android/tools/test_config.properties for Robolectric.
 */
public class Prep {
    static final String APP = "com.taltato.smartcenter";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path aarRes = Files.createDirectories(target.resolve("aar-res"));
        Set<String> mainAars = names(target.resolve("aars/main"));
        Set<String> mainArtifacts = new HashSet<>();
        // Strips a version suffix that starts with a digit and holds no dash, e.g. core-1.9.0.aar
        // gives core; a version with a dash such as lib-1.0.0-beta01.aar is kept whole and so
        // matches no other version.
        for (String n : mainAars) mainArtifacts.add(n.replaceAll("-[0-9][^-]*\\.aar$", ""));
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Only AARs in aars/test are unpacked; one whose file name is also in aars/main counts as
        // main, so an AAR found only in aars/main is never unpacked.
        for (Path aar : list(target.resolve("aars/test"))) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean main = mainAars.contains(aar.getFileName().toString());
            // For example core-1.8.0 here with core-1.9.0.aar in main is skipped, so only the main
            // version's classes and res are used.
            if (!main && mainArtifacts.contains(name.replaceAll("-[0-9][^-]*$", ""))) continue; // another version is in main
            Path out = aarRes.resolve(name);
            packages.add(unpackAar(aar, main ? classes : testClasses, out));
            // Only main AARs' res dirs are rewritten and passed to aapt; a test AAR's res is
            // unpacked but not used.
            if (main && Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        rewriteAll(resDirs);
        Path genRes = target.resolve("gen-res");
        Files.createDirectories(genRes.resolve("values"));
        // Resources count as defined only if they are found in src/main/res, so nothing from the
        // AARs is pinned; writePublic also writes ids.xml into the same values dir.
        writePublic(genRes.resolve("values/public.xml"), List.of(base.resolve("src/main/res")));

        Path gen = target.resolve("generated-sources/r");
        // Cleared first so R files for packages that are no longer referenced do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R.java under package dirs in gen; -F writes resources.ap_, which the Robolectric
        // config below points to.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString(), "-S", genRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit fails the build; inheritIO shows aapt's messages in the build
        // output.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = gen.resolve(APP.replace('.', '/') + "/R.java");
        // Dropping final from the nested classes lets the thin R classes below extend them.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> nested = new ArrayList<>();
        // Collects the nested class names (attr, id, layout and so on); the outer class is
        // declared final class R and does not match.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) nested.add(m.group(1));
        packages.addAll(codePackages());
        packages.remove(APP);
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each thin nested class inherits the app's static fields, e.g. pkg.R.layout.x
            // resolves to the app's R.layout.x and its value.
            for (String n : nested) sb.append("    public static final class ").append(n).append(" extends ").append(APP).append(".R.").append(n).append(" {}\n");
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }

        // Robolectric reads this file from the test classpath to find the manifest, the resource
        // apk aapt wrote and the package.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    static Set<String> names(Path dir) throws IOException {
        Set<String> s = new HashSet<>();
        for (Path p : list(dir)) s.add(p.getFileName().toString());
        return s;
    }

    /**
     * A missing dir gives an empty list; sorting fixes the order, so when two jars hold the same
     * class path the later one by name overwrites the earlier.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /** Unpacks one AAR; returns the package that its manifest names. */
    static String unpackAar(Path aar, Path classesOut, Path out) throws IOException {
        // Stays null when the AAR has no manifest or its manifest has no package attribute.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classesOut); }
                } else if (n.equals("AndroidManifest.xml")) {
                    String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                    if (m.find()) pkg = m.group(1);
                } else if (n.startsWith("res/")) {
                    // Entries keep their res/ prefix, so out/res is the dir that main checks for.
                    Path f = out.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.write(f, zip.getInputStream(e).readAllBytes());
                }
            }
        }
        return pkg;
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips META-INF except .kotlin_module files, which the Kotlin compiler uses to find
            // top-level declarations, and META-INF/services files for ServiceLoader.
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/"))) continue;
            Path f = out.resolve(n);
            Files.createDirectories(f.getParent());
            Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Map<String, String> MACROS = new HashMap<>();
    /**
     * The trailing whitespace is part of the match, so removing a macro also removes the line
     * break after it.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    /** Collects the macros of all AARs, then rewrites each XML file of their res dirs. */
    static void rewriteAll(List<Path> resDirs) throws IOException {
        List<Path> xmls = new ArrayList<>();
        for (Path res : resDirs) try (Stream<Path> w = Files.walk(res)) { w.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add); }
        // All macros are gathered before any file is rewritten, so a macro defined in one AAR
        // resolves where another file uses it; a duplicate name keeps the last file's value.
        for (Path f : xmls) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) MACROS.put(m.group(1), m.group(2));
        }
        for (Path f : xmls) {
            // dir is the parent folder name, such as layout-v21 or values-night.
            String xml = Files.readString(f), out = rewrite(f.getParent().getFileName().toString(), xml);
            if (!out.equals(xml)) Files.writeString(f, out);
        }
    }

    /** The rewrites that aapt v1 needs in modern AAR resources. */
    static String rewrite(String dir, String xml) {
        // A reference is replaced only when followed by < or a quote, so @macro/a< and @macro/ab<
        // never match each other's names.
        for (Map.Entry<String, String> e : MACROS.entrySet()) xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        // In non-values files each attribute value starting with @id/ becomes @+id/, so an id that
        // is only referenced also gets declared.
        if (!dir.startsWith("values")) return xml.replace("\"@id/", "\"@+id/");
        xml = MACRO.matcher(xml).replaceAll("");
        xml = xml.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
        // Drops format from attrs in the android namespace, whichever attribute comes first, e.g.
        // <attr name="android:textSize" format="dimension"/> becomes <attr
        // name="android:textSize"/>.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        // A dimen whose value ends in % becomes a fraction item, e.g. <dimen name="w">50%</dimen>
        // becomes <item type="dimen" format="fraction" name="w">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        return xml;
    }

    /** Writes public.xml pinning each defined resource of the tables' types to the tables' value. */
    static void writePublic(Path out, List<Path> resDirs) throws IOException {
        Map<String, Integer> table = new TreeMap<>();
        Pattern field = Pattern.compile("int (\\w+) = (-?\\d+|0x[0-9a-fA-F]+);");
        try (Stream<Path> s = Files.walk(base.resolve("src"))) {
            // Every R$<type>.java under src contributes; the type comes from the file name, e.g.
            // R$layout.java gives layout.
            for (Path f : s.filter(x -> x.getFileName().toString().matches("R\\$\\w+\\.java")).collect(Collectors.toList())) {
                String type = f.getFileName().toString().replaceAll("R\\$(\\w+)\\.java", "$1");
                Matcher m = field.matcher(Files.readString(f));
                while (m.find()) table.put(type + "/" + m.group(1), Integer.decode(m.group(2)));
            }
        }
        Set<String> defined = new HashSet<>(), layoutIds = new HashSet<>();
        Pattern valueTag = Pattern.compile("<(dimen|bool|drawable|id|item)\\b([^>]*)>");
        Pattern attr = Pattern.compile("(name|type)=\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            for (Path dir : list(res)) {
                // The type is the dir name up to its first dash: drawable-hdpi gives drawable,
                // values-night gives values.
                String type = dir.getFileName().toString().split("-")[0];
                for (Path f : list(dir)) {
                    String fn = f.getFileName().toString();
                    // A file resource is named up to its first dot, e.g. ic_close.9.png gives
                    // drawable/ic_close.
                    if (!type.equals("values")) defined.add(type + "/" + fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.')));
                    if (!fn.endsWith(".xml")) continue;
                    String xml = Files.readString(f);
                    Matcher m = plusId.matcher(xml);
                    while (m.find()) layoutIds.add("id/" + m.group(1));
                    if (!type.equals("values")) continue;
                    // Only dimen, bool, drawable, id and item tags mark values as defined, so
                    // table entries of other value types, such as strings or colors, are never
                    // pinned.
                    m = valueTag.matcher(xml);
                    while (m.find()) {
                        String t = m.group(1), name = null;
                        Matcher a = attr.matcher(m.group(2));
                        while (a.find()) if (a.group(1).equals("name")) name = a.group(2); else t = a.group(2);
                        if (name != null) defined.add(t + "/" + name.replace('.', '_'));
                    }
                }
            }
        }
        // aapt v1 pins only ids that a values file declares: declare the layouts' ids here too.
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : new TreeSet<>(layoutIds)) {
            // add returns false for ids a values file already declares, so only the others are
            // written, and they become defined and get pinned.
            if (defined.add(id)) ids.append("    <item type=\"id\" name=\"").append(id.substring(3)).append("\" />\n");
        }
        Files.writeString(out.resolveSibling("ids.xml"), ids.append("</resources>\n").toString());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : table.entrySet()) {
            String[] tn = e.getKey().split("/");
            // aapt v1 keeps type byte 1 for attr, so the tables' anim values (0x7f01....) can't be kept.
            if (!defined.contains(e.getKey()) || ((e.getValue() >> 16) & 0xff) == 1 && !tn[0].equals("attr")) continue;
            // The value is written as eight hex digits, e.g. 0x7f0b0042.
            sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", tn[0], tn[1], e.getValue()));
        }
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    /** The packages that the code takes R from: imports, qualified uses, and the tables' packages. */
    static Set<String> codePackages() throws IOException {
        Set<String> s = new TreeSet<>();
        // Needs at least two lowercase segments before .R, so com.example.lib.R gives
        // com.example.lib while android.R is not matched; any matching text counts, comments and
        // strings included.
        Pattern use = Pattern.compile("\\b([a-z][a-z0-9_]*(?:\\.[a-z][a-z0-9_]*)+)\\.R(?:\\b|\\$)");
        for (String dir : List.of("src/main/java", "stubs/main")) {
            Path root = base.resolve(dir);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> w = Files.walk(root)) {
                for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String n = f.getFileName().toString();
                    // An R$<type>.java file adds its own folder's package, and its contents are
                    // not scanned.
                    if (n.matches("R\\$\\w+\\.java")) { s.add(root.relativize(f.getParent()).toString().replace('/', '.')); continue; }
                    if (!n.endsWith(".kt") && !n.endsWith(".java")) continue;
                    Matcher m = use.matcher(Files.readString(f));
                    while (m.find()) s.add(m.group(1));
                }
            }
        }
        return s;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            // Reverse order deletes children before their parent dirs; a missing path is left
            // alone.
            for (Path f : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}

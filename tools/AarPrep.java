/*
 * Prepares Android library archives (AARs) for a build that has no Android plugin, driven by
 * key=value arguments kept in the shared map `a`. It copies the app's sources and explodes each
 * AAR, rewriting library resource XML that the old resource compiler would reject. It then copies
 * library jars onto the class paths, merges library manifest entries into the app manifest, and
 * runs aapt over every resource folder. The static set `droppedStyleableAttrs` is filled during
 * exploding and read by `patchR` after aapt. So `explodeAll` must run before `aapt`, and
 * `mergeManifest` must run before it too, because aapt reads the merged manifest.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build glue for AARs under Maven (run with: java tools/AarPrep.java key=value...).
 *  1. explodes every *.aar under aars.main / aars.test into explode/<name>/
 *  2. copies classes.jar + libs/*.jar contents into classes / test.classes (class path)
 *  3. writes a merged AndroidManifest.xml (app + every library's permissions and components,
 *     e.g. Firebase's ComponentDiscoveryService meta-data) for Robolectric
 *  4. runs Debian's aapt once over app res + all library res dirs: R.java for the app
 *     and (--extra-packages) for every library package, plus the resource apk for Robolectric.
 */
public class AarPrep {
  /**
   * Command-line settings by key, read by every step; a key given twice keeps its last value, and
   * a key that was never given yields null.
   */
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Splits at the first '=' only, so "apk=out/a=b.apk" gives key "apk" and value "out/a=b.apk";
    // an argument with no '=' makes indexOf return -1 and substring throw.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    copySources();
    Path explode = Paths.get(a.get("explode"));
    // Main and test AARs explode into separate subfolders, so an AAR with the same file name in
    // both does not collide.
    List<Path> mainAars = explodeAll(Paths.get(a.get("aars.main")), explode.resolve("main"));
    List<Path> testAars = explodeAll(Paths.get(a.get("aars.test")), explode.resolve("test"));
    copyClasses(mainAars, Paths.get(a.get("classes")));
    copyClasses(testAars, Paths.get(a.get("test.classes")));
    List<Path> all = new ArrayList<>(mainAars); all.addAll(testAars);
    // Merging uses main and test AARs together, because tests run against one manifest and one
    // resource set.
    mergeManifest(all);
    aapt(all);
  }

  /**
   * The Kotlin plugin takes folders, not file excludes: copy src/main/java into sources.out, less the
   * paths (files, or folders ending in /) that keep-out.txt lists; '#' starts a comment.
   */
  static void copySources() throws IOException {
    Path src = Paths.get(a.get("sources")), out = Paths.get(a.get("sources.out"));
    List<String> keepOut = new ArrayList<>();
    for (String l : Files.readAllLines(Paths.get(a.get("keep.out")))) {
      // Strips everything from '#' onward, so "com/x/ # generated" becomes "com/x/"; blank and
      // comment-only lines are skipped.
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) keepOut.add(l);
    }
    // Deletes the old output first; reverse order visits children before their parents, so each
    // folder is empty by the time it is deleted.
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    int n = 0;
    for (Path f : files) {
      // Forward slashes let keep-out entries written with '/' match on systems that use '\'
      // separators.
      String rel = src.relativize(f).toString().replace('\\', '/');
      // "com/x/" excludes every file below that folder by prefix; an entry without a trailing
      // slash excludes only the file with exactly that relative path.
      if (keepOut.stream().anyMatch(k -> k.endsWith("/") ? rel.startsWith(k) : rel.equals(k))) continue;
      Path d = out.resolve(rel);
      Files.createDirectories(d.getParent());
      Files.copy(f, d);
      n++;
    }
    System.out.println("[AarPrep] " + n + " of " + files.size() + " source files copied to " + out);
  }

  /**
   * Namespace of android: attributes, needed by getAttributeNS and by the namespace-aware
   * attribute check in dropNewerAttrs.
   */
  static final String NS = "http://schemas.android.com/apk/res/android";

  /** Naive manifest merge (what AGP's merger does for the common cases; no tools:node rules). */
  static void mergeManifest(List<Path> aarDirs) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    // Namespace awareness is what lets getAttributeNS(NS, "name") read android:name here.
    f.setNamespaceAware(true);
    org.w3c.dom.Document app = f.newDocumentBuilder().parse(new File(a.get("manifest")));
    org.w3c.dom.Element root = app.getDocumentElement();
    String pkg = root.getAttribute("package");
    // Merged library components are appended under the app's first application element.
    org.w3c.dom.Element appEl = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
    for (Path d : aarDirs) {
      Path m = d.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      org.w3c.dom.Element lib = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
      // Only application children, permission elements and uses-feature are taken from a library;
      // every other top-level element is ignored.
      for (org.w3c.dom.Element k : children(lib)) {
        String tag = k.getTagName();
        if (tag.equals("application")) {
          for (org.w3c.dom.Element c : children(k)) {
            // Matches by tag plus android:name. If the app already declares a component with that
            // name, only its missing named children (such as extra meta-data) are added; the
            // existing attributes are kept.
            org.w3c.dom.Element have = find(appEl, c.getTagName(), c.getAttributeNS(NS, "name"));
            if (have == null) appEl.appendChild(app.importNode(c, true));
            else for (org.w3c.dom.Element cc : children(c))          // e.g. more <meta-data> for
              if (find(have, cc.getTagName(), cc.getAttributeNS(NS, "name")) == null)  // ComponentDiscoveryService
                have.appendChild(app.importNode(cc, true));
          }
        } else if (tag.startsWith("uses-permission") || tag.equals("permission") || tag.equals("uses-feature")) {
          // The startsWith check also catches "uses-permission-sdk-23". New entries go before the
          // application element, and duplicates by name are skipped.
          if (find(root, tag, k.getAttributeNS(NS, "name")) == null) root.insertBefore(app.importNode(k, true), appEl);
        }
      }
    }
    // Runs after merging, so library attributes also get the app package: with package "p",
    // "${applicationId}.provider" becomes "p.provider".
    replacePlaceholders(root, pkg);
    // The first call to known() here may start the aapt resource dump.
    dropNewerAttrs(root);
    Path out = Paths.get(a.get("merged.manifest"));
    Files.createDirectories(out.getParent());
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
    t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(out.toFile()));
  }

  /** aapt1 knows the android: attributes of API 29 only (e.g. not localeConfig): the merged copy drops the newer ones. */
  static void dropNewerAttrs(org.w3c.dom.Element e) throws Exception {
    org.w3c.dom.NamedNodeMap at = e.getAttributes();
    // Walks backwards because removing an attribute shifts the indices of the ones after it in the
    // live NamedNodeMap.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      org.w3c.dom.Attr att = (org.w3c.dom.Attr) at.item(i);
      if (NS.equals(att.getNamespaceURI()) && !known().contains("attr/" + att.getLocalName())) e.removeAttributeNode(att);
    }
    for (org.w3c.dom.Element c : children(e)) dropNewerAttrs(c);
  }

  /**
   * Returns a snapshot list, so callers may append to or remove from the element while looping
   * over the result.
   */
  static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
    List<org.w3c.dom.Element> l = new ArrayList<>();
    for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof org.w3c.dom.Element) l.add((org.w3c.dom.Element) c);
    return l;
  }

  /**
   * Returns the first direct child with this tag and android:name, or null. An absent name reads
   * as "", so two nameless elements with the same tag count as a match.
   */
  static org.w3c.dom.Element find(org.w3c.dom.Element parent, String tag, String name) {
    for (org.w3c.dom.Element c : children(parent))
      if (c.getTagName().equals(tag) && c.getAttributeNS(NS, "name").equals(name)) return c;
    return null;
  }

  /**
   * Only attribute values are rewritten; text content and element names are left unchanged.
   */
  static void replacePlaceholders(org.w3c.dom.Element e, String pkg) {
    org.w3c.dom.NamedNodeMap at = e.getAttributes();
    for (int i = 0; i < at.getLength(); i++) {
      org.w3c.dom.Node n = at.item(i);
      if (n.getNodeValue().contains("${applicationId}")) n.setNodeValue(n.getNodeValue().replace("${applicationId}", pkg));
    }
    for (org.w3c.dom.Element c : children(e)) replacePlaceholders(c, pkg);
  }

  static List<Path> explodeAll(Path aarDir, Path out) throws Exception {
    List<Path> dirs = new ArrayList<>();
    // A missing AAR folder yields an empty list, so that AAR set simply adds nothing.
    if (!Files.isDirectory(aarDir)) return dirs;
    List<Path> aars;
    try (Stream<Path> s = Files.walk(aarDir)) {
      // Recursive and sorted, so the result order, and with it the order of -S folders passed to
      // aapt, is deterministic.
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path d = out.resolve(name);
      Path stamp = d.resolve(".exploded");
      // Re-explodes only when the stamp is missing or older than the AAR; otherwise the earlier
      // output is reused as it is.
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        unzip(aar, d, n -> true);
        int before = droppedStyleableAttrs.size();
        // Takes a snapshot before cleaning so that only the entries this AAR adds are saved to its
        // own file. An entry an earlier AAR already added is not saved again.
        Set<String> mine = new TreeSet<>(droppedStyleableAttrs);
        sanitizeRes(d.resolve("res"));
        Set<String> added = new TreeSet<>(droppedStyleableAttrs); added.removeAll(mine);
        Files.write(d.resolve(".dropped-styleable-attrs"), added);
        Files.write(stamp, new byte[0]);
      }
      // Reloads the saved entries so that AARs skipped by the stamp check still feed patchR.
      if (Files.exists(d.resolve(".dropped-styleable-attrs")))
        droppedStyleableAttrs.addAll(Files.readAllLines(d.resolve(".dropped-styleable-attrs")));
      dirs.add(d);
    }
    return dirs;
  }

  /** android resources that Debian's framework-res.apk (API 29) has, as "type/name". */
  static Set<String> known;
  /** styleable fields aapt will not make because we dropped an android: attr: "Styleable|attr". */
  static Set<String> droppedStyleableAttrs = new TreeSet<>();
  static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:(\\w+)/)?([\\w.]+)");

  /**
   * Built lazily and only once: it dumps the framework apk with aapt and keeps "type/name" from
   * each "spec resource" line. Stderr is merged in, and non-matching lines are ignored.
   */
  static Set<String> known() throws Exception {
    if (known != null) return known;
    known = new HashSet<>();
    Process p = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "dump", "resources", a.get("framework"))
        .redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/([\\w.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) known.add(m.group(1) + "/" + m.group(2)); }
    }
    p.waitFor();
    return known;
  }

  /**
   * True as soon as any android reference in the value names a resource missing from the
   * framework; null or no reference gives false.
   */
  static boolean unknownRefs(String v) throws Exception {
    if (v == null) return false;
    Matcher m = ANDROID_REF.matcher(v);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!known().contains(type + "/" + m.group(2))) return true;
    }
    return false;
  }

  /**
   * Debian's aapt is aapt1 linked against API 29: rewrite aapt2-only syntax and drop what
   * names android resources newer than API 29 (e.g. android:lStar), in every AAR res XML.
   */
  static void sanitizeRes(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    // Without namespaces, attribute and name values keep the literal "android:" prefix, which
    // clean strips with substring(8).
    f.setNamespaceAware(false);
    for (Path x : xmls) {
      org.w3c.dom.Document doc = f.newDocumentBuilder().parse(x.toFile());
      // Folders such as "values" and "values-v21" hold resource definitions, so different rules
      // apply to them in clean.
      boolean values = x.getParent().getFileName().toString().startsWith("values");
      // A file is rewritten only when clean changed something, so untouched files keep their exact
      // bytes.
      if (clean(doc.getDocumentElement(), values)) {
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(x.toFile()));
      }
    }
  }

  /** returns true if changed */
  static boolean clean(org.w3c.dom.Element e, boolean values) throws Exception {
    boolean changed = false;
    org.w3c.dom.NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      org.w3c.dom.Attr att = (org.w3c.dom.Attr) at.item(i);
      String n = att.getName();
      // Outside values files, an android: attribute name must itself be a known attr, for example
      // "android:lStar" checks "attr/lStar".
      boolean badName = !values && n.startsWith("android:") && !known().contains("attr/" + n.substring(8));
      if (badName || unknownRefs(att.getValue())) { e.removeAttributeNode(att); changed = true; }
    }
    // Snapshot of the children, since replaceChild and removeChild below change the sibling chain.
    List<org.w3c.dom.Element> kids = new ArrayList<>();
    for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof org.w3c.dom.Element) kids.add((org.w3c.dom.Element) c);
    for (org.w3c.dom.Element k : kids) {
      String tag = k.getTagName(), name = k.getAttribute("name");
      if (values && tag.equals("id")) {            // <id name=x/>  ->  <item type="id" name=x/>
        org.w3c.dom.Element item = e.getOwnerDocument().createElement("item");
        item.setAttribute("type", "id"); item.setAttribute("name", name);
        // The new item has no children, so nothing below it needs cleaning and the loop moves on.
        e.replaceChild(item, k); changed = true; continue;
      }
      boolean drop = false;
      if (values && name.startsWith("android:") && !known().contains("attr/" + name.substring(8))) {
        drop = true;                                // <attr name="android:lStar"/>, <item name="android:lStar">
        // Records "Styleable|attr", for example "S|lStar", so patchR can restore the R.styleable
        // field that aapt will not generate.
        if (tag.equals("attr") && e.getTagName().equals("declare-styleable"))
          droppedStyleableAttrs.add(e.getAttribute("name") + "|" + name.substring(8));
      } else if (values && k.getFirstChild() != null && k.getElementsByTagName("*").getLength() == 0
                 && unknownRefs(k.getTextContent())) {
        drop = true;                                // <color name=x>@android:color/system_accent1_10</color>
      }
      // Dropped children are not recursed into; kept ones are cleaned in turn, and any change
      // below marks the file as changed.
      if (drop) { e.removeChild(k); changed = true; } else changed |= clean(k, values);
    }
    return changed;
  }

  /**
   * All jars of all AARs unpack into one folder; a later jar overwrites earlier files with the
   * same path, except service files.
   */
  static void copyClasses(List<Path> aarDirs, Path dest) throws Exception {
    Files.createDirectories(dest);
    for (Path d : aarDirs) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs")))
        try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars)
        unzip(j, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
    }
  }

  /** Unzip; META-INF/services files are merged (appended), not overwritten. */
  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || !keep.test(n)) continue;
        // Entries whose normalized path falls outside dest, such as names with "../", are skipped.
        Path p = dest.resolve(n).normalize();
        if (!p.startsWith(dest)) continue;
        Files.createDirectories(p.getParent());
        byte[] b = in.readAllBytes();
        // Service lists from several jars are combined: lines are deduplicated in first-seen
        // order, so providers from every jar stay listed.
        if (n.startsWith("META-INF/services/") && Files.exists(p)) {
          Set<String> lines = new LinkedHashSet<>(Files.readAllLines(p));
          lines.addAll(Arrays.asList(new String(b).split("\\R")));
          Files.write(p, String.join("\n", lines).getBytes());
        } else {
          Files.write(p, b);
        }
      }
    }
  }

  /** Add back R.styleable.X_android_Y fields for dropped android attrs, aliased to X_Y when it exists. */
  static void patchR() throws IOException {
    // Nothing to restore means R.java files are left untouched.
    if (droppedStyleableAttrs.isEmpty()) return;
    List<Path> rs;
    try (Stream<Path> s = Files.walk(Paths.get(a.get("gen")))) { rs = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rs) {
      String t = Files.readString(r), o = t;
      for (String d : droppedStyleableAttrs) {
        String sty = d.split("\\|")[0], attr = d.split("\\|")[1];
        String field = sty + "_android_" + attr;
        // Skips fields aapt already generated, checking both "name=" and "name =" spacing.
        if (t.contains(" " + field + "=") || t.contains(" " + field + " =")) continue;
        // Copies the value of X_Y: with "public static final int S_lStar=3;" it inserts "public
        // static final int S_android_lStar=3;" right after it, keeping final if the original had
        // it. If X_Y is absent, nothing is added.
        Matcher m = Pattern.compile("public static (final )?int " + Pattern.quote(sty + "_" + attr) + "\\s*=\\s*(\\d+);").matcher(t);
        if (m.find()) t = t.substring(0, m.end()) + "\n        public static " + (m.group(1) == null ? "" : "final ") + "int " + field + "=" + m.group(2) + ";" + t.substring(m.end());
      }
      if (!t.equals(o)) Files.writeString(r, t);
    }
  }

  static void aapt(List<Path> aarDirs) throws Exception {
    // -m writes R.java into package folders under gen; the app's res comes first, and
    // --auto-add-overlay lets library folders add resources the app lacks.
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", a.get("merged.manifest"), "-I", a.get("framework"),
        "-J", a.get("gen"), "-F", a.get("apk"), "-S", a.get("res")));
    Set<String> pkgs = new TreeSet<>();
    Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
    for (Path d : aarDirs) {
      Path res = d.resolve("res");
      boolean hasRes = false;
      // A res folder counts only if it has at least one entry.
      if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { hasRes = s.findAny().isPresent(); }
      Path rtxt = d.resolve("R.txt");
      // A library with a non-empty R.txt but no resources still gets its package's R class.
      boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
      if (hasRes) { cmd.add("-S"); cmd.add(res.toString()); }
      if (hasRes || hasSymbols) {
        // The package is read with a regex over the raw manifest text; a manifest without it adds
        // no package.
        Matcher m = pkg.matcher(Files.readString(d.resolve("AndroidManifest.xml")));
        if (m.find()) pkgs.add(m.group(1));
      }
    }
    String assets = a.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
    // aapt takes the extra packages as one colon-separated list; each gets its own R.java with the
    // same ids.
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    Files.createDirectories(Paths.get(a.get("gen")));
    Files.createDirectories(Paths.get(a.get("apk")).getParent());
    // The exact command is saved next to the exploded AARs, and the error message below points to
    // it.
    Files.write(Paths.get(a.get("explode"), "aapt-command.txt"), String.join(" ", cmd).getBytes());
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed (command in " + a.get("explode") + "/aapt-command.txt)");
    // Must run after aapt so that the R.java files it patches exist.
    patchR();
    // The +1 counts the app's own package alongside the extra packages.
    System.out.println("[AarPrep] " + aarDirs.size() + " AARs, R for " + (pkgs.size() + 1) + " packages, apk " + a.get("apk"));
  }
}

/*
 * Parses INI-style text, read from an app asset or a file path, into a map from section name to
 * Properties. It then answers single lookups and turns numbered language_* keys into one map per
 * index. The constructor drives read, which feeds each line to parseLine. parseLine keeps the open
 * section in currentSection and current between calls, so lines must arrive in file order. An
 * IOException is printed and leaves sections holding whatever was parsed before it.
 */
package com.pelverel.libapplicationkit;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class IniReader {

    /**
     * Maps each section name to its key/value pairs; a repeated header replaces the earlier
     * section with a fresh, empty Properties.
     */
    protected HashMap<String, Properties> sections = new HashMap<String, Properties>();
    private transient String currentSection;
    private transient Properties current;

    /**
     * When bIsPkgFile is true, filename is opened inside the app's assets through the context;
     * when false, it is opened as a file system path.
     */
    public IniReader(Context context, String filename, boolean bIsPkgFile)  {
        try {
            BufferedReader reader;
            if (bIsPkgFile) {
                InputStream iStream = context.getAssets().open(filename);
                InputStreamReader in = new InputStreamReader(iStream);
                 reader = new BufferedReader(in);
            } else {
                reader = new BufferedReader(new FileReader(filename));
            }
            read(reader);
            reader.close();
        }catch (IOException e)
        {
           e.printStackTrace();
        }
    }

    protected void read(BufferedReader reader) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            parseLine(line);
        }
    }

    private void parseLine(String line) {
        line = line.trim();
        // Only a whole trimmed line wrapped in brackets starts a section, and the text between the
        // brackets becomes its name.
        if (line.matches("\\[.*\\]")) {
            currentSection = line.replaceFirst("\\[(.*)\\]", "$1");
            current = new Properties();
            sections.put(currentSection, current);
        } else if (line.matches(".*=.*")) {
            // Pairs seen before any header have no section to go into and are dropped.
            if (current != null) {
                // Splits at the first '=' with no trimming around it, so "a = b=c" gives key "a "
                // and value " b=c".
                int i = line.indexOf('=');
                String name = line.substring(0, i);
                String value = line.substring(i + 1);
                current.setProperty(name, value);
            }
        }
    }

    public String getValue(String section, String key) {
        Properties p = sections.get(section);
        return p == null ? null : p.getProperty(key);
    }

    /**
     * Builds size maps, one per index n from 0. Each holds every key of the section whose text
     * contains the decimal n, and the maps then go to transLocals. A missing section yields empty
     * maps. For n = 1 both language_name_1 and language_name_11 are collected, but transLocals
     * reads only the exact _1 key.
     */
    public List<HashMap<String, String>> getListValues(String section, int size) {
        Properties p = sections.getOrDefault(section, new Properties());
        List<HashMap<String, String>> languages = new ArrayList<HashMap<String, String>>();
        for (int n = 0; n < size; n++) {
            Iterator<Map.Entry<Object, Object>> itr = p.entrySet().iterator();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            while (itr.hasNext()) {
                Map.Entry<Object, Object> entry = itr.next();
                if (entry.getKey().toString().contains(String.valueOf(n))) {
                    hashMap.put(entry.getKey().toString(), entry.getValue()
                            .toString());
                }
            }
            languages.add(hashMap);
        }

        return transLocals(languages);

    }

    /**
     * Renames the seven language_*_n keys of the n-th map to their unsuffixed form, and a key
     * absent from that map becomes a null value. The result has one map per input map, or is empty
     * for null or empty input.
     */
    private List<HashMap<String, String>> transLocals(
            List<HashMap<String, String>> languages) {
        List<HashMap<String, String>> snailLanguages = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> hashMap;
        if (languages != null && languages.size() > 0) {
            for (int n = 0; n < languages.size(); n++) {
                hashMap = new HashMap<String, String>();
                hashMap.put("language_package", languages.get(n).get(
                        "language_package_" + n));
                hashMap.put("language_title", languages.get(n).get(
                        "language_title_" + n));
                hashMap.put("language_name", languages.get(n).get(
                        "language_name_" + n));
                hashMap.put("language_header", languages.get(n).get(
                        "language_header_" + n));
                hashMap.put("language_ok", languages.get(n).get(
                        "language_ok_" + n));
                hashMap.put("language_cancel", languages.get(n).get(
                        "language_cancel_" + n));
                hashMap.put("language_prefix", languages.get(n).get(
                        "language_prefix_" + n));
                snailLanguages.add(hashMap);
            }
        }
        return snailLanguages;
    }
}

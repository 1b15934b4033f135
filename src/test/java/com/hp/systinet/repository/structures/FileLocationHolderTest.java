/*
 * Tests a holder that opens an input stream from a file path, a URL or a classpath resource. It
 * also checks system properties that override the configured location and the messages it throws
 * on failure. The holder is named "test", a file is written into the test classpath root before
 * each test, and the override properties and that file are removed after each one.
 */
package com.hp.systinet.repository.structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hp.systinet.repository.exceptions.FileLocationHolderException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLocationHolderTest {

    /**
     * The holder's name is appended to the prefix, so this matches the name set in setUp; the
     * suffixes .file, .url and .classpath complete each property key.
     */
    private static final String BASE = FileLocationHolder.OVERRIDE_PROPERTY_BASENAME_PREFIX + "test";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File classpathFile;
    private String classpathLocation;
    private FileLocationHolder holder = new FileLocationHolder();

    @Before
    public void setUp() throws Exception {
        holder.setName("test");
        // The file is written into the root of the test classes, so "/location-holder-test.txt"
        // finds it; this needs that root to be a directory, not a jar.
        classpathFile = new File(new File(FileLocationHolderTest.class.getResource("/").toURI()), "location-holder-test.txt");
        write(classpathFile, "classpath");
        classpathLocation = "/" + classpathFile.getName();
    }

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so any left set would override locations
        // in later tests.
        for (String suffix : new String[] {".file", ".url", ".classpath"}) {
            System.clearProperty(BASE + suffix);
        }
        classpathFile.delete();
    }

    private static File write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private File file(String text) throws IOException {
        return write(folder.newFile(), text);
    }

    /**
     * Reads the stream to its end, -1, and decodes the bytes as UTF-8; try-with-resources closes
     * it even when reading fails.
     */
    private String read() throws IOException {
        try (InputStream in = holder.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                out.write(b);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void opensAFileAUrlOrAClasspathLocation() throws IOException {
        holder.setFileLocation(file("file").getPath());
        assertEquals("file", read());
        // Reading "url" after a file location was set shows that the latest location set is the
        // one opened.
        holder.setUrlLocation(file("url").toURI().toURL().toString());
        assertEquals("url", read());
        holder.setClasspathLocation(classpathLocation);
        assertEquals("classpath", read());
    }

    @Test
    public void aSystemPropertyOverridesTheLocationAndFileComesBeforeUrlAndClasspath() throws IOException {
        holder.setClasspathLocation(classpathLocation);
        System.setProperty(BASE + ".classpath", classpathLocation);
        // The url override wins over the classpath override, and the file override set next wins
        // over both.
        System.setProperty(BASE + ".url", file("by url").toURI().toURL().toString());
        assertEquals("by url", read());
        System.setProperty(BASE + ".file", file("by file").getPath());
        assertEquals("by file", read());

        // Under a different base name the properties above no longer apply, so the configured
        // classpath location is read.
        holder.setOverridePropertyBaseName("other.base");
        assertEquals("classpath", read());
    }

    @Test
    public void withNoLocationOrOneThatCannotBeOpenedItThrowsWithTheBundlesMessage() throws IOException {
        assertEquals("No file location, file URL or classpath location is set.",
                assertThrows(FileLocationHolderException.class, holder::getInputStream).getMessage());

        holder.setFileLocation(new File(folder.getRoot(), "missing").getPath());
        // A missing file gives the generic message, with the FileNotFoundException kept as the
        // cause.
        FileLocationHolderException missing = assertThrows(FileLocationHolderException.class, holder::getInputStream);
        assertEquals("The input stream cannot be created.", missing.getMessage());
        assertTrue(missing.getCause() instanceof FileNotFoundException);

        // an override that cannot be opened does not fall back to the configured location
        holder.setClasspathLocation(classpathLocation);
        System.setProperty(BASE + ".url", "no such protocol");
        assertThrows(FileLocationHolderException.class, holder::getInputStream);
        System.clearProperty(BASE + ".url");
        System.setProperty(BASE + ".classpath", "/missing");
        // A missing classpath resource also surfaces as a FileNotFoundException cause.
        assertTrue(assertThrows(FileLocationHolderException.class, holder::getInputStream).getCause() instanceof FileNotFoundException);
    }

    @Test
    public void aClasspathLocationIsResolvedBesideTheHolderUnlessItStartsWithASlash() {
        // Without a leading slash the name is resolved relative to the holder's package, where no
        // such file exists.
        holder.setClasspathLocation(classpathFile.getName());
        assertThrows(FileLocationHolderException.class, holder::getInputStream);
    }
}

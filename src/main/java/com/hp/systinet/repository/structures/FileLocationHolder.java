package com.hp.systinet.repository.structures;

import com.hp.systinet.annotation.api.Experimental;
import com.hp.systinet.repository.exceptions.FileLocationHolderException;
import com.hp.systinet.repository.sdm.l10n.L10nModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holder of the file location. The reference on the file like (relative) path or public uri is held and the InputStream on the
 * file is returned. It's solving override of the file using the system property in the JVM.
 */
@Experimental
public class FileLocationHolder {

    /**
     * Declaration order sets override precedence: the file property is checked first, then url,
     * then classpath.
     */
    private static enum LocationType {
        FILE, URL, CLASSPATH
    };

    /**
     * Base prefix for property which specify location override.
     * [name of this instance].file|url|classpath is appended to the prefix.
     */
    public final static String OVERRIDE_PROPERTY_BASENAME_PREFIX = "com.hp.systinet.soa.filelocationholder.";

    private static final Log logger = LogFactory.getLog(FileLocationHolder.class);

    private String name = null;
    private String fileStringLocation = null;
    private String fileUrlLocation = null;
    private String classpathLocation = null;

    /**
     * Set name of this instance. Default location for override.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Return name of this instance.
     * @return name of this instance.
     */
    public String getName() {
        return name;
    }


    /**
     * Set location for override like com.hp.systinet.soa.sdm
     *
     * @param overridePropertyBaseName base name of the override properties
     */
    public void setOverridePropertyBaseName(String overridePropertyBaseName) {
        this.overridePropertyBaseName = overridePropertyBaseName;
    }

    /**
     * Return location for override like com.hp.systinet.soa.sdm
     *
     * @return location name for override.
     */
    public String getOverridePropertyBaseName() {
        // If no base name is set, the default is built from the name. A null name yields the
        // suffix "null".
        if (overridePropertyBaseName == null) {
            return OVERRIDE_PROPERTY_BASENAME_PREFIX + getName();
        } else {
            return overridePropertyBaseName;
        }
    }

    private String overridePropertyBaseName;


    /**
     * Set new classpath location. If set earlier, is erased, other attributes too.
     *
     * @param location classpath location
     */
    public void setClasspathLocation(String location) {
        // Each location setter clears the other two, so at most one configured location is set at
        // a time.
        classpathLocation = location;
        fileStringLocation = null;
        fileUrlLocation = null;
    }

    /**
     * File string location like path.
     *
     * @param fileLocation file path
     */
    public void setFileStringLocation(String fileLocation) {
        setFileLocation(fileLocation);
    }

    /**
     * File like location.
     *
     * @param fileLocation file path
     */
    public void setFileLocation(String fileLocation) {
        this.fileStringLocation = fileLocation;
        this.fileUrlLocation = null;
        this.classpathLocation = null;
    }

    /**
     * URL location.
     *
     * @param url url of the file
     */
    public void setUrlLocation(String url) {
        this.fileUrlLocation = url;
        this.fileStringLocation = null;
        this.classpathLocation = null;
    }


    /**
     * Gets the input stream using the specified attribute.
     * @return the input stream
     */
    public InputStream getInputStream() {
        // A non-empty system property override always wins over the configured location.
        InputStream overridenStream = checkOverridenStream();
        if (overridenStream != null) {
            return overridenStream;
        }
        if (fileStringLocation != null) {
            return getStreamForLocation(fileStringLocation, LocationType.FILE);
        } else if (fileUrlLocation != null) {
            return getStreamForLocation(fileUrlLocation, LocationType.URL);
        } else if (classpathLocation != null) {
            return getStreamForLocation(classpathLocation, LocationType.CLASSPATH);
        } else {
            throw new FileLocationHolderException(new L10nModel("no_fileLocation_nor_fileUri_nor_classpathLocation_set"));
        }
    }

    private InputStream getStreamForLocation(String location, LocationType locationType) {
        logger.debug("FileLocationHolder [" + name + "] trying to open " + locationType.toString().toLowerCase() + " stream: " + location);

        try {
            switch (locationType) {

                case CLASSPATH:
                    // Resolved relative to this class's package unless the location starts with
                    // "/". A missing resource throws like a missing file.
                    InputStream stream = FileLocationHolder.class.getResourceAsStream(location);
                    if (stream == null) {
                        throw new FileNotFoundException(location);
                    }
                    return stream;

                case FILE:
                    return new FileInputStream(location);

                case URL:
                    // MalformedURLException is an IOException, so a bad URL is also wrapped below.
                    return new URL(location).openStream();

            }
            // Reached only if a LocationType constant has no case above.
            throw new IllegalStateException("unexpected location type");
        } catch (IOException exc) {
            // Every opened stream is returned unclosed, so the caller owns it and must close it.
            throw new FileLocationHolderException(new L10nModel("cannot_create_inpustream"), exc);
        }
    }

    /**
     * Check if location got overriden by a system property. Returns stream if yes, null otherwise.
     *
     * @return InputStream if overriden or null
     */
    private InputStream checkOverridenStream() {
        for (LocationType locationType : LocationType.values()) {
            // Example: name "sdm" checks com.hp.systinet.soa.filelocationholder.sdm.file, then the
            // same with .url, then .classpath.
            String propertyName = getOverridePropertyBaseName() + "." + locationType.name().toLowerCase();
            String propValue = System.getProperty(propertyName);
            if (propValue != null && propValue.length() > 0) {
                logger.info("FileLocationHolder [" + name + "] returning overridden location :" + propValue + "(property " + propertyName + ")");
                // If the overridden location cannot be opened, this throws and does not fall back
                // to the configured location.
                return getStreamForLocation(propValue, locationType);
            }
        }
        return null;
    }
}

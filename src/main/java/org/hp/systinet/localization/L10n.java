package org.hp.systinet.localization;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A message key with its arguments, read from a resource bundle that the subclass names.
 */
public abstract class L10n implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;
    private final List<Object> arguments = new ArrayList<Object>();

    public L10n(String key) {
        this.key = key;
    }

    public L10n(String key, Object[] arguments) {
        this(key);
        this.arguments.addAll(Arrays.asList(arguments));
    }

    /**
     * Appends one argument, filled into the next placeholder of the message.
     */
    public L10n arg(Object argument) {
        arguments.add(argument);
        return this;
    }

    /**
     * The message of the key in the bundle of the default locale, with the arguments filled in.
     */
    public String getString() {
        return MessageFormat.format(getBundle(Locale.getDefault()).getString(key), arguments.toArray());
    }

    protected abstract ResourceBundle getBundle(Locale locale);
}

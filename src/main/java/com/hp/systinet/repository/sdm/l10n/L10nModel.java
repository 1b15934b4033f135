/*
 * Localization message type that resolves its keys in the 'modelmessages' bundle of its own
 * package, which is where the SDM exceptions' keys are looked up.
 */
package com.hp.systinet.repository.sdm.l10n;

import com.hp.systinet.annotation.api.Internal;

import java.util.Locale;
import java.util.ResourceBundle;

import org.hp.systinet.localization.L10n;

/**
 * L10n backed by the model messages bundle.
 */
@Internal
public class L10nModel extends L10n {

    private static final long serialVersionUID = 2908741826830973127L;
    /**
     * Resolves to com.hp.systinet.repository.sdm.l10n.modelmessages.
     */
    private static final String BUNDLE_NAME =
            L10nModel.class.getPackage().getName() + ".modelmessages";

    public L10nModel(String key) {
        super(key);
    }

    public L10nModel(String key, Object[] arguments) {
        super(key, arguments);
    }


    protected ResourceBundle getBundle(Locale locale) {
        // Standard ResourceBundle lookup for the locale, falling back to less specific bundles; if
        // none exists, MissingResourceException is thrown.
        return ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }
}

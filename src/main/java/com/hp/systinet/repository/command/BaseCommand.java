package com.hp.systinet.repository.command;

import com.hp.systinet.annotation.api.Public;

/**
 * Base class for commands.
 *
 */
@Public
public abstract class BaseCommand {
    /**
     * View used when querying lifecycle state.
     */
    public enum LifecycleView {
        /**
         * Get latest last approved lifecycle
         */
        LAST_APPROVED,
        /**
         * Get latest to be approved lifecycle
         */
        TO_BE_APPROVED;
    }
}

/*
 * Holds a schedule as a single composed property value: flags for enabled, running and temporary,
 * a node id, and a SchedulingDetails object that holds run times and an optional Recurrence.
 * Read-only state flows downward: setReadonly on the property passes the flag to its details,
 * which pass it on to their recurrence, and each setter at every level runs a readwrite check
 * before writing. copyValueFrom takes another property's values and deep-copies the details
 * through clone, so nested objects are not shared, though Date values are passed by reference.
 * validate gathers every missing required field into one InvalidPropertyContentException instead
 * of stopping at the first.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;
import com.hp.systinet.repository.sdm.l10n.L10nModel;
import com.hp.systinet.repository.sdm.properties.PropertyValidator;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hp.systinet.localization.L10n;

public class Scheduled extends ComposedSinglePropertyValueTemplate<Scheduled>
        implements Serializable, Cloneable, PropertyValidator {

    private static final long serialVersionUID = 226155828188716994L;

    /**
     * Kind of repetition held in Recurrence.type; Recurrence.equals compares it by reference,
     * which works because enum constants are singletons.
     */
    public enum RecurrenceType {
        NONE, INTERVAL, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY
    }

    /**
     * Passes the flag to the details attached at the moment of the call, and from there to their
     * recurrence; objects attached after this call are not reached by it. The nested setReadonly
     * methods are private, but Java lets the enclosing class call private members of its nested
     * classes.
     */
    @Override
    protected void setReadonly(boolean readonly) {
        super.setReadonly(readonly);
        if (schedulingDetails != null) {
            schedulingDetails.setReadonly(readonly);
        }
    }

    /**
     * Required: validate reports null here.
     */
    private Boolean enabled;

    /**
     * Also required by validate.
     */
    private Boolean running;

    /**
     * Optional: validate accepts null here, and likewise for nodeId.
     */
    private Boolean temporary;

    private String nodeId;

    /**
     * Null fails validate; when present, its runImmediatelyAfterRestart and time must also be set.
     */
    private SchedulingDetails schedulingDetails;

    /**
     * Timing of a schedule. Its own readOnly flag changes only through Scheduled.setReadonly, and
     * it forwards that flag to its recurrence.
     */
    public static class SchedulingDetails implements Serializable, Cloneable {

        private static final long serialVersionUID = 6364636847326332332L;

        /**
         * Optional; when present, validate requires its repeated and type.
         */
        private Recurrence recurrence;

        private Boolean runImmediatelyAfterRestart;

        private Date time;

        private Date scheduledRunTime;

        private Date lastRunTime;

        /**
         * Left out of equals, hashCode, toString and clone, so a read-only instance equals a
         * writable one with the same values, and a clone always starts writable.
         */
        private boolean readOnly;

        public Recurrence getRecurrence() {
            return recurrence;
        }

        /**
         * Reaches only the recurrence attached at call time.
         */
        private void setReadonly(boolean readonly) {
            this.readOnly = readonly;
            if (recurrence != null) {
                recurrence.setReadonly(readonly);
            }
        }

        /**
         * Returns quietly when writable, otherwise throws PropertyReadonlyException; because every
         * setter calls it before assigning, a rejected set leaves the field unchanged.
         */
        private void checkReadwrite() {
            if (!readOnly) {
                return;
            }
            throw new PropertyReadonlyException();
        }

        public void setRecurrence(Recurrence recurrence) {
            checkReadwrite();
            this.recurrence = recurrence;
        }

        public Boolean isRunImmediatelyAfterRestart() {
            return runImmediatelyAfterRestart;
        }

        public void setRunImmediatelyAfterRestart(
                Boolean runImmediatelyAfterRestart) {
            checkReadwrite();
            this.runImmediatelyAfterRestart = runImmediatelyAfterRestart;
        }

        public Date getTime() {
            return time;
        }

        public void setTime(Date time) {
            checkReadwrite();
            this.time = time;
        }

        public Date getScheduledRunTime() {
            return scheduledRunTime;
        }

        public void setScheduledRunTime(Date scheduledRunTime) {
            checkReadwrite();
            this.scheduledRunTime = scheduledRunTime;
        }

        public Date getLastRunTime() {
            return lastRunTime;
        }

        public void setLastRunTime(Date lastRunTime) {
            checkReadwrite();
            this.lastRunTime = lastRunTime;
        }

        @Override
        public String toString() {
            final String TAB = "    ";

            String retValue = "";

            // The text starts with the class name and identity hash, then Object.toString appends
            // the class name again with the hex of the value-based hashCode below. readOnly is not
            // printed, and recurrence prints through Recurrence.toString.
            retValue = "[" + this.getClass().getName()
                    + "@"
                    + System.identityHashCode(this)
                    + super.toString()
                    + TAB
                    + "recurrence = "
                    + this.recurrence
                    + TAB
                    + "runImmediatelyAfterRestart = "
                    + this.runImmediatelyAfterRestart
                    + TAB
                    + "time = "
                    + this.time
                    + TAB
                    + "scheduledRunTime = "
                    + this.scheduledRunTime
                    + TAB
                    + "lastRunTime = "
                    + this.lastRunTime
                    + TAB + " ]";

            return retValue;
        }

        @Override
        public int hashCode() {
            // Folds the five value fields in order, with multiplier 89 and a start of 7, counting
            // null as 0. For example, the first step gives 89*7 plus the recurrence hash, that is
            // 623 plus it. The int arithmetic may wrap on overflow, which is harmless for a hash.
            // It covers the same fields as equals, so equal objects get equal hashes.
            int PRIME = 89;
            int hash = 7;
            hash = PRIME * hash + (this.recurrence != null ? this.recurrence.hashCode() : 0);
            hash = PRIME * hash + (this.runImmediatelyAfterRestart != null ? this.runImmediatelyAfterRestart.hashCode() : 0);
            hash = PRIME * hash + (this.time != null ? this.time.hashCode() : 0);
            hash = PRIME * hash + (this.scheduledRunTime != null ? this.scheduledRunTime.hashCode() : 0);
            hash = PRIME * hash + (this.lastRunTime != null ? this.lastRunTime.hashCode() : 0);
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a plain SchedulingDetails.
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final SchedulingDetails other = (SchedulingDetails) obj;
            // Each field check passes when both references are the same, which also covers both
            // being null. Otherwise a null on this side, or equals returning false, is a mismatch:
            // null against a Recurrence fails, while two distinct but equal Recurrence objects
            // pass through equals.
            if (this.recurrence != other.recurrence && (this.recurrence == null || !this.recurrence.equals(other.recurrence))) {
                return false;
            }
            if (this.runImmediatelyAfterRestart != other.runImmediatelyAfterRestart && (this.runImmediatelyAfterRestart == null || !this.runImmediatelyAfterRestart.equals(other.runImmediatelyAfterRestart))) {
                return false;
            }
            if (this.time != other.time && (this.time == null || !this.time.equals(other.time))) {
                return false;
            }
            if (this.scheduledRunTime != other.scheduledRunTime && (this.scheduledRunTime == null || !this.scheduledRunTime.equals(other.scheduledRunTime))) {
                return false;
            }
            if (this.lastRunTime != other.lastRunTime && (this.lastRunTime == null || !this.lastRunTime.equals(other.lastRunTime))) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() {
            // Builds the copy through setters on a fresh instance, never through Object.clone, so
            // the copy is writable even when this one is read-only.
            SchedulingDetails retVal = new SchedulingDetails();

            // The null check is needed because clone is called on the recurrence; a non-null
            // recurrence is deep-copied.
            if (this.getRecurrence() == null) {
                retVal.setRecurrence(null);
            }
            else {
                retVal.setRecurrence((Recurrence)this.getRecurrence().clone());
            }

            // Boolean is immutable, but the three Date fields are copied by reference, so mutating
            // one of those Date objects shows through both instances.
            retVal.setRunImmediatelyAfterRestart(this.isRunImmediatelyAfterRestart());
            retVal.setTime(this.getTime());
            retVal.setScheduledRunTime(this.getScheduledRunTime());
            retVal.setLastRunTime(this.getLastRunTime());

            return retVal;
        }

    }

    /**
     * Repeat rules of a schedule. It does not implement Cloneable; its public clone builds a new
     * instance through setters and never reaches Object.clone, so no CloneNotSupportedException
     * can arise.
     */
    public static class Recurrence implements Serializable {

        private static final long serialVersionUID = -8243006041098555098L;

        private Integer repeated;

        private Long customRepeatTime;

        private Integer repeatMax;

        private Date repeatUntil;

        private RecurrenceType type;

        /**
         * Like SchedulingDetails.readOnly, it is excluded from equals, hashCode and clone.
         */
        private boolean readOnly;

        /**
         * Only SchedulingDetails.setReadonly calls this.
         */
        private void setReadonly(boolean readonly) {
            this.readOnly = readonly;
        }

        private void checkReadwrite() {
            if (!readOnly) {
                return;
            }
            throw new PropertyReadonlyException();
        }

        public Integer getRepeated() {
            return repeated;
        }

        public void setRepeated(Integer repeated) {
            checkReadwrite();
            this.repeated = repeated;
        }

        public Long getCustomRepeatTime() {
            return customRepeatTime;
        }

        public void setCustomRepeatTime(Long customRepeatTime) {
            checkReadwrite();
            this.customRepeatTime = customRepeatTime;
        }

        public Integer getRepeatMax() {
            return repeatMax;
        }

        public void setRepeatMax(Integer repeatMax) {
            checkReadwrite();
            this.repeatMax = repeatMax;
        }

        public Date getRepeatUntil() {
            return repeatUntil;
        }

        public void setRepeatUntil(Date repeatUntil) {
            checkReadwrite();
            this.repeatUntil = repeatUntil;
        }

        public RecurrenceType getType() {
            return type;
        }

        public void setType(RecurrenceType recurrenceType) {
            checkReadwrite();
            this.type = recurrenceType;
        }

        @Override
        public int hashCode() {
            // Folds the five fields with multiplier 31 from a start of 1, counting null as 0; with
            // every field null the result is 31^5 = 28629151. The field order differs from equals,
            // which does no harm because both cover the same set.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((customRepeatTime == null) ? 0 : customRepeatTime.hashCode());
            result = prime * result + ((repeatMax == null) ? 0 : repeatMax.hashCode());
            result = prime * result + ((repeatUntil == null) ? 0 : repeatUntil.hashCode());
            result = prime * result + ((repeated == null) ? 0 : repeated.hashCode());
            result = prime * result + ((type == null) ? 0 : type.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Recurrence other = (Recurrence) obj;
            if (this.repeated != other.repeated && (this.repeated == null || !this.repeated.equals(other.repeated))) {
                return false;
            }
            if (this.customRepeatTime != other.customRepeatTime && (this.customRepeatTime == null || !this.customRepeatTime.equals(other.customRepeatTime))) {
                return false;
            }
            if (this.repeatMax != other.repeatMax && (this.repeatMax == null || !this.repeatMax.equals(other.repeatMax))) {
                return false;
            }
            if (this.repeatUntil != other.repeatUntil && (this.repeatUntil == null || !this.repeatUntil.equals(other.repeatUntil))) {
                return false;
            }
            // Reference comparison is enough for enum constants and also treats two nulls as
            // equal.
            if (this.type != other.type) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() {
            // The fresh instance is writable, so the setters below cannot throw; repeatUntil is
            // shared by reference.
            Recurrence retVal = new Recurrence();

            retVal.setCustomRepeatTime(this.getCustomRepeatTime());
            retVal.setType(this.getType());
            retVal.setRepeated(this.getRepeated());
            retVal.setRepeatMax(this.getRepeatMax());
            retVal.setRepeatUntil(this.getRepeatUntil());

            return retVal;
        }

        @Override
        public String toString() {
            final String TAB = "    ";

            String retValue = "";

            retValue = "Recurrence ( "
                    + "repeated = " + this.repeated + TAB
                    + "customRepeatTime = " + this.customRepeatTime + TAB
                    + "repeatMax = " + this.repeatMax + TAB
                    + "repeatUntil = " + this.repeatUntil + TAB
                    + "type = " + this.type + TAB
                    + " )";

            return retValue;
        }

    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        checkReadwrite();
        this.enabled = enabled;
    }

    public Boolean isRunning() {
        return running;
    }

    public void setRunning(Boolean running) {
        checkReadwrite();
        this.running = running;
    }

    public Boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(Boolean temporary) {
        checkReadwrite();
        this.temporary = temporary;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        checkReadwrite();
        this.nodeId = nodeId;
    }

    public SchedulingDetails getSchedulingDetails() {
        return schedulingDetails;
    }

    public void setSchedulingDetails(SchedulingDetails schedulingDetails) {
        checkReadwrite();
        this.schedulingDetails = schedulingDetails;
    }

    /**
     * Compares the five own fields with the same null-aware pattern as SchedulingDetails.
     * Superclass state and read-only status play no part, and schedulingDetails is compared by
     * value through SchedulingDetails.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Scheduled other = (Scheduled) obj;
        if (this.enabled != other.enabled && (this.enabled == null || !this.enabled.equals(other.enabled))) {
            return false;
        }
        if (this.running != other.running && (this.running == null || !this.running.equals(other.running))) {
            return false;
        }
        if (this.temporary != other.temporary && (this.temporary == null || !this.temporary.equals(other.temporary))) {
            return false;
        }
        if (this.nodeId != other.nodeId && (this.nodeId == null || !this.nodeId.equals(other.nodeId))) {
            return false;
        }
        if (this.schedulingDetails != other.schedulingDetails && (this.schedulingDetails == null || !this.schedulingDetails.equals(other.schedulingDetails))) {
            return false;
        }
        return true;
    }

    /**
     * Copies each value through this property's own setters, so every field goes through the
     * readwrite check. The details are replaced by a deep clone that includes the recurrence, so
     * later edits to either property's nested objects do not reach the other, apart from the
     * shared Date instances.
     */
    @Override
    protected void copyValueFrom(Scheduled otherValue) {
        this.setEnabled(otherValue.isEnabled());
        this.setNodeId(otherValue.getNodeId());
        this.setRunning(otherValue.isRunning());
        // A null source leaves this property with no details rather than calling clone on null.
        if (otherValue.getSchedulingDetails() == null) {
            this.setSchedulingDetails(null);
        }
        else {
            this.setSchedulingDetails((SchedulingDetails)otherValue.getSchedulingDetails().clone());
        }
        this.setTemporary(otherValue.isTemporary());
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "Scheduled ( "
                + super.toString() + TAB
                + "enabled = " + this.enabled + TAB
                + "running = " + this.running + TAB
                + "temporary = " + this.temporary + TAB
                + "nodeId = " + this.nodeId + TAB
                + "schedulingDetails = " + this.schedulingDetails + TAB
                + " )";

        return retValue;
    }

    /**
     * Adds a localized required_field message for each missing value, with the field path and
     * propertyName as arguments, then throws once with all of them, or returns normally when none
     * are missing. Nested checks run only when their parent exists, so missing details give one
     * message, not three; for example, null details plus null enabled give two causes. temporary,
     * nodeId, the run-time dates, customRepeatTime, repeatMax and repeatUntil are never checked.
     */
    public void validate(String propertyName) throws InvalidPropertyContentException {
        List<L10n> causes = new ArrayList<L10n> ();
        if (schedulingDetails == null) {
            causes.add(new L10nModel("required_field").arg("schedulingDetails").arg(propertyName));
        }
        if (enabled == null) {
            causes.add(new L10nModel("required_field").arg("enabled").arg(propertyName));
        }
        if (running == null) {
            causes.add(new L10nModel("required_field").arg("running").arg(propertyName));
        }
        // Reads the private nested fields directly, which Java allows inside the enclosing class.
        if (getSchedulingDetails() != null && getSchedulingDetails().runImmediatelyAfterRestart == null) {
            causes.add(new L10nModel("required_field").arg("schedulingDetails.runImmediatelyAfterRestart").arg(propertyName));
        }
        if (getSchedulingDetails() != null && getSchedulingDetails().time == null) {
            causes.add(new L10nModel("required_field").arg("schedulingDetails.time").arg(propertyName));
        }
        if (getSchedulingDetails() != null && getSchedulingDetails().getRecurrence() != null && getSchedulingDetails().getRecurrence().repeated == null) {
            causes.add(new L10nModel("required_field").arg("schedulingDetails.recurrence.repeated").arg(propertyName));
        }
        if (getSchedulingDetails() != null && getSchedulingDetails().getRecurrence() != null && getSchedulingDetails().getRecurrence().type == null) {
            causes.add(new L10nModel("required_field").arg("schedulingDetails.recurrence.type").arg(propertyName));
        }
        if (causes.size() > 0) {
            throw new InvalidPropertyContentException(causes);
        }
    }

    public void nullToEmptyString() {
    }
}

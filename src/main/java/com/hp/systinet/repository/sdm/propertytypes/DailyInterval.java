package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.l10n.L10nModel;
import com.hp.systinet.repository.sdm.properties.PropertyValidator;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hp.systinet.localization.L10n;

/**
 * dayName, from and to are free-form strings. Nothing checks their format, and validate() only
 * rejects null.
 */
@Public
/**
 * Represents a set of days and a time range in this days.
 */
public class DailyInterval extends
		ComposedSinglePropertyValueTemplate<DailyInterval> implements
		Serializable, Cloneable, PropertyValidator {

	private static final long serialVersionUID = -7385712059297966670L;

	private String dayName;

	private String from;

	private String to;

	/**
	 * Constructs a <tt>DailyInterval</tt>.
	 */
	public DailyInterval() {
	}

	/**
	 * Constructs and initializes <tt>DailyInterval</tt> with the specified
	 * <tt>String</tt> value.
	 * 
	 * @param dayName
	 *            the day name of this property value
	 * @param from
	 *            the start hour in the day
	 * @param to
	 *            the end hour in the day
	 */
	public DailyInterval(String dayName, String from, String to) {
		// Performs no readwrite or null checks; a missing field is reported only by validate().
		this.dayName = dayName;
		this.from = from;
		this.to = to;
	}

	/**
	 * Returns the day name of this property.
	 * 
	 */
	public String getDayName() {
		return dayName;
	}

	/**
	 * Sets the day name of this property.
	 * 
	 * @param dayName
	 *            the value of this property
	 */
	public void setDayName(String dayName) {
		checkReadwrite();
		this.dayName = dayName;
	}

	/**
	 * Returns the start hour of this property.
	 * 
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * Sets the start hour of this property.
	 * 
	 * @param from
	 *            the value of this property
	 */
	public void setFrom(String from) {
		checkReadwrite();
		this.from = from;
	}

	/**
	 * Returns the end hour of this property.
	 * 
	 */
	public String getTo() {
		return to;
	}

	/**
	 * Sets the end hour of this property.
	 * 
	 * @param to
	 *            the value of this property
	 */
	public void setTo(String to) {
		checkReadwrite();
		this.to = to;
	}

	/**
	 * Copies values from the specified <tt>DailyInterval</tt> object.
	 * 
	 * @param op2
	 *            the source <tt>DailyInterval</tt> instance.
	 */
	protected void copyValueFrom(DailyInterval op2) {
		// Each setter checks readwrite again, so the first check only makes the failure happen
		// before any field changes.
		checkReadwrite();
		this.setDayName(op2.getDayName());
		this.setFrom(op2.getFrom());
		this.setTo(op2.getTo());
	}

	/**
	 * Unlike the bags, this does not mix in super.hashCode(). dayName seeds the hash and from and
	 * to are folded in with 31.
	 */
	public int hashCode() {
		final int PRIME = 31;
		int result = this.dayName == null ? 0 : this.dayName.hashCode();
		result = PRIME * result
				+ ((this.from == null) ? 0 : this.from.hashCode());
		result = PRIME * result
				+ ((this.to == null) ? 0 : this.to.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Uses getClass(), so a subclass instance never equals a plain DailyInterval.
		if (obj == null || getClass() != obj.getClass())
			return false;
		DailyInterval other = (DailyInterval) obj;
		if (this.dayName == null) {
			if (other.dayName != null)
				return false;
		} else if (!this.dayName.equals(other.dayName))
			return false;
		if (this.from == null) {
			if (other.from != null)
				return false;
		} else if (!this.from.equals(other.from))
			return false;
		if (this.to == null) {
			if (other.to != null)
				return false;
		} else if (!this.to.equals(other.to))
			return false;
		return true;
	}

	/**
	 * Returns the <tt>String</tt> representation of this
	 * <tt>DailyInterval</tt>. The result is composed of corrected representation of day name, start and end hour of this property.
	 * 
	 * @return the "pretty" string form of the property value's content.
	 */
	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue = "[" + this.getClass().getName() + "@" + System.identityHashCode(this) + super.toString() + TAB
				+ "dayName = " + this.dayName + TAB + "from = " + this.from
				+ TAB + "to = " + this.to + TAB + " ]";

		return retValue;
	}

	/**
	 * Collects every missing field before throwing. With all three fields null, one exception
	 * carries three causes in the order dayName, from, to.
	 */
	public void validate(String propertyName) throws InvalidPropertyContentException {
        List<L10n> causes= new ArrayList<L10n>();
        if (dayName == null) {
            causes.add(new L10nModel("required_field").arg("dayName").arg(propertyName));
        }
        if (from == null) {
            causes.add(new L10nModel("required_field").arg("from").arg(propertyName));
        }
        if (to == null) {
            causes.add(new L10nModel("required_field").arg("to").arg(propertyName));
        }
        if (causes.size() >0 ) {
            throw new InvalidPropertyContentException(causes);
        }
	}

	/**
	 * Does not call checkReadwrite, so it also changes a read-only value. Afterwards validate()
	 * passes because empty strings are not null.
	 */
	public void nullToEmptyString() {
		if (dayName == null) {
			dayName = "";
		}

		if (from == null) {
			from = "";
		}

		if (to == null) {
			to = "";
		}
	}
}

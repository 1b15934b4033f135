package com.hp.systinet.repository.sdm.properties.support;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.Date;

import org.apache.commons.lang.Validate;

@Public
public class PrimitiveSinglePropertyValueTemplate<T> extends AbstractSinglePropertyValue<T> {
	
	private T value;

    public PrimitiveSinglePropertyValueTemplate(final T value) {
    	// Null is rejected with IllegalArgumentException, so value is never null through this
    	// constructor or copyValueFrom.
    	Validate.notNull(value);
    	this.value = value;
	}

    /** Internal function to get integer value.
     * @return integer value
     */
	public Integer getIntegerValue() {
		// Passes when the declared class is the requested class or a supertype of it. A BigInteger
		// property asked for Integer fails.
		checkValueClass(Integer.class);
		return (Integer) value;
	}

    /** Internal function to get double value.
     * @return double value
     */
	public Double getDoubleValue() {
		checkValueClass(Double.class);
		return (Double) value;
	}

    /** Internal function to get String value.
    * @throws RuntimeException when invalid property type
    * @return String value
    */
	public String getStringValue() {
		checkValueClass(String.class);
		return (String) value;
	}

    /** Internal function to return property value as a boolean
     * @throws RuntimeException when invalid property type
     * @return returns boolean value
     */
	public Boolean getBooleanValue() {
		checkValueClass(Boolean.class);
		return (Boolean) value;
	}

    /** Internal function to return property value as a date
     * @throws RuntimeException when invalid property type
     * @return returns date value
     */
	public Date getDateValue() {
		checkValueClass(Date.class);
		return (Date) value;
	}


    public T getValue() {
        Class<T> valueClass = getDeclaredValueClass();
        // The stored value can differ from the declared class because setValue(Object) casts
        // unchecked. The mismatch is reported here.
        if (value != null && (!valueClass.isAssignableFrom(value.getClass()))){
        	throw new RuntimeException("incompatible declared value class '"+valueClass.getName()
        		+"' with real value class '"+value.getClass()+"'");
        }
        return value;
    }
    
    /** Internal function to set integer value to this object.
     * @param value integer value
     * @throws PropertyReadonlyException when property is read only
     * @throws RuntimeException when invalid property type
     */
	public void setIntegerValue(Integer value) {
        // Readonly is checked first, so a readonly property reports PropertyReadonlyException even
        // for a wrong type.
        checkReadwrite();
		checkValueClass(Integer.class);
		copyValueFrom((T) value);
	}

    /** Internal function to set string value to this object.
     * @param value string value
     * @throws PropertyReadonlyException when property is read only
     * @throws RuntimeException when invalid property type
     */
	public void setStringValue(String value) {
        checkReadwrite();
		checkValueClass(String.class);
        copyValueFrom((T) value);
	}

    /** Internal function to set double value to this object.
     * @param value double value
     * @throws PropertyReadonlyException when property is read only
     * @throws RuntimeException when invalid property type
     */
	public void setDoubleValue(Double value) {
        checkReadwrite();
		checkValueClass(Double.class);
		copyValueFrom((T) value);
	}

    /** Internal function to set boolean value to this object.
     * @param value boolean value
     * @throws PropertyReadonlyException when property is read only
     * @throws RuntimeException when invalid property type
     */
	public void setBooleanValue(Boolean value) {
        checkReadwrite();
		checkValueClass(Boolean.class);
		copyValueFrom((T) value);
	}

    /** Internal function to set date value to this object.
     * @param value date value
     * @throws PropertyReadonlyException when property is read only
     * @throws RuntimeException when invalid property type
     */
	public void setDateValue(Date value) {
        checkReadwrite();
		checkValueClass(Date.class);
		copyValueFrom((T) value);
	}

    /**
     * Sets relationship UUID.
     *
     * @throws UnsupportedOperationException Always, as not implemented.
     */
    public void setRelationship(Uuid id) {
        throw new UnsupportedOperationException("Not implemented for this property type.");
    }

    public void setRelationshipExact(Uuid id, Integer revision) {
        throw new UnsupportedOperationException("setRelationshipExact() on " + this.getClass() + " property type not implemented");
    }

    public Pair<Uuid, Integer> getRelationship() {
        throw new UnsupportedOperationException("getRelationship() on " + this.getClass() + " property type not implemented");
    }

    @Override
    protected void copyValueFrom(T newValue) {
    	// Null is checked before readonly. Readonly is checked again because callers such as
    	// subclasses can reach this method without setValue.
    	Validate.notNull(newValue);
        checkReadwrite();
    	this.value = newValue;
	}

	/**
	 * Throws when the declared class is not the requested class or one of its supertypes.
	 */
	protected final void checkValueClass(Class<?> retClass) {
        if (! this.getDeclaredValueClass().isAssignableFrom(retClass)) {
            throw new RuntimeException("incompatible return value type (" + retClass.getName() + ") requested on " + getClass());
        }
    }

    protected final void checkValueClass(Class<?>[] retClasses) {
    	StringBuffer sb=new StringBuffer(100);
    	// Returns at the first acceptable class. Otherwise the message lists every name, joined as
    	// "A or B".
    	for(int i=0;i<retClasses.length;i++){
    		Class<?> retClass = retClasses[i];
	        if (this.getDeclaredValueClass().isAssignableFrom(retClass)) {
	        	return;
	        }
	        sb.append(retClass.getName());
	        if(i+1<retClasses.length){
	        	sb.append(" or ");
	        }
    	}
        throw new RuntimeException("incompatible return value type (" + sb.toString() + ") requested on " + getClass());
    }

	@Override
	public int hashCode() {
		final int PRIME = 31;
		// Combines the declared-class hash with the value's hash.
		int result = super.hashCode();
		result = PRIME * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires exactly the same class. The readonly flag is ignored in the comparison.
		if (getClass() != obj.getClass())
			return false;
		final PrimitiveSinglePropertyValueTemplate other = (PrimitiveSinglePropertyValueTemplate) obj;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		return true;
	}

}

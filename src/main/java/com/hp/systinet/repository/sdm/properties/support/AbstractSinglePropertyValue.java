package com.hp.systinet.repository.sdm.properties.support;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/** Abstract base class for single property values holding a value of type T.
 * It supports clone and provides the declared value class.
 */
@Public
public abstract class AbstractSinglePropertyValue<T> implements SinglePropertyValue {

    /** Whether the property is read-only.
     * Enables determination whether property can be written.
     */
    private boolean readonly = false;

    /**
     * Sets property state.
     * @param readonly true to make the property read-only
     */
    protected void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * Returns property state.
     * @return true if property is read-only
     */
    protected boolean isReadonly() {
        return readonly;
    }

    /**
     * Function to check if property is writable.
     * @throws PropertyReadonlyException when property is readonly
     */
    protected final void checkReadwrite() {
        if (isReadonly()) {
            throw new PropertyReadonlyException();
        }
    }

    /**
     * Constructs a new instance of the same class as the instance it is invoked on and copies the value into it.
     */
    @Override
    public SinglePropertyValue clone() {
        try {
            // Needs a public no-arg constructor; otherwise the reflection error is rethrown as
            // RuntimeException. The value goes through setValue, and the readonly flag is not
            // copied.
            AbstractSinglePropertyValue<T> retVal = (AbstractSinglePropertyValue<T>) getClass().newInstance();
            retVal.setValue(getValue());
            return retVal;
        } catch (InstantiationException e) {
            throw new RuntimeException("cannot instantiate property value " + getClass(), e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("cannot instantiate property value" + getClass(), e);
        }
    }

    /**
     * Readonly is checked before the cast. The cast to T is unchecked, so a value of the wrong
     * type is stored and only fails later, for example in getValue.
     */
    public final void setValue(Object value) {
        checkReadwrite();
        copyValueFrom((T) value);
    }


    protected abstract void copyValueFrom(T value);

	private Class<T> valueClass;
	
	/** Returns the declared value class, computing it lazily.
	 * It uses reflection to determine type class of its generic superclass.
	 */
	public Class<T> getDeclaredValueClass() {
		// Lazily cached. Concurrent first calls may each compute, but they get the same class.
		if (valueClass == null) {
			valueClass = computeValueClass();
		}
		return valueClass;
	}

	/** Walks the generic superclass chain, resolving type variables, to find the type argument of AbstractSinglePropertyValue. */
	private Class<T> computeValueClass() {
		// Example: BooleanProperty's superclass is PrimitiveSinglePropertyValueTemplate<Boolean>,
		// which maps that class's T to Boolean. The next level is AbstractSinglePropertyValue<T>,
		// and that T resolves to Boolean through the map.
		Type genericSupertype = getClass().getGenericSuperclass();
		Map<TypeVariable, Class> type2Class = new HashMap<TypeVariable, Class>();
		while (genericSupertype != null) {
			if (genericSupertype instanceof ParameterizedType) {
				ParameterizedType genericSuperclass = (ParameterizedType) genericSupertype;
				Class superClass = (Class)genericSuperclass.getRawType();
				TypeVariable[] typeParameters = superClass.getTypeParameters();
				Type[] typeArguments = genericSuperclass.getActualTypeArguments();
				for (int i = 0; i < typeParameters.length; i++) {
					Type typeArgument = typeArguments[i];
					if (typeArgument instanceof Class) {
						// Keys are the raw superclass's own parameters, which are what the next
						// level's arguments refer to. Arguments that are not a Class are not
						// recorded.
						type2Class.put(typeParameters[i], (Class) typeArgument);
					}
					
				}
				if (AbstractSinglePropertyValue.class.equals(superClass)) {
					if ((typeArguments != null) && (typeArguments.length == 1)) {
						Type firstType = typeArguments[0];
						if (!(firstType instanceof Class)) {
							if (!(firstType instanceof TypeVariable)) {
								throw new IllegalStateException("expecting template argument to be of type Class or TypeVariable, "
									+ "but is '"+firstType.getClass()+"'");
							} 
							else {
								// Resolves only a variable bound to a concrete class one level
								// below. An unbound variable yields null here, and the cast below
								// then throws.
								firstType = type2Class.get(firstType);
							}

                        }
                        String entityClassName = ((Class) firstType).getName();
                        try {
                            // The class is looked up again by name, so it must be visible to this
                            // class's loader.
                            return (Class<T>) Class.forName(entityClassName);
                        } catch (ClassNotFoundException e) {
                            throw new RuntimeException("Generic arg class not found!", e);
                        }
                    } else {
                        throw new IllegalStateException(
                                "expecting exactly one template argument to AbstractSinglePropertyValue - class of the held single value");
                    }
				} 
				else {
					genericSupertype = superClass.getGenericSuperclass();
				}
			}
			else if (genericSupertype instanceof Class) {
				genericSupertype = ((Class)genericSupertype).getGenericSuperclass();
			}
			else {
				throw new IllegalStateException("unexpected genericSuperclass type '"+genericSupertype+"'");
			}
		}
		// Reached only if the superclass chain ends without passing AbstractSinglePropertyValue.
		throw new IllegalStateException("inconsistency in property hierarchy");
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the declared class is hashed, as 31 * 1 + class hash, so all instances of one value
		// type hash alike unless a subclass adds fields.
		Class<T> declaredValueClass = getDeclaredValueClass();
		result = prime * result
				+ ((declaredValueClass == null) ? 0 : declaredValueClass.hashCode());
		return result;
	}
}

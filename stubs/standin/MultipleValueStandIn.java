/*
 * Stand-in of the repository runtime's multiple property value, for the tests and the example only:
 * a list of single values whose typed getters and setters go through
 * MultiplePropertyValueAsPrimitiveListView with a ValuesFactory. The relationship setters throw
 * UnsupportedOperationException.
 */
package standin;

import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.ValuesFactory;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.support.MultiplePropertyValueAsPrimitiveListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MultipleValueStandIn extends ArrayList<SinglePropertyValue> implements MultiplePropertyValue {

    private static final long serialVersionUID = 1L;

    private final ValuesFactory valuesFactory;

    public MultipleValueStandIn(ValuesFactory valuesFactory, SinglePropertyValue... values) {
        super(Arrays.asList(values));
        this.valuesFactory = valuesFactory;
    }

    private <T> List<T> view() {
        return new MultiplePropertyValueAsPrimitiveListView<T>(this, valuesFactory);
    }

    private <T> void replace(List<T> values) {
        List<T> view = view();
        view.clear();
        view.addAll(values);
    }

    public void setStringValues(List<String> values) {
        replace(values);
    }

    public List<String> getStringValues() {
        return view();
    }

    public void setIntegerValues(List<Integer> values) {
        replace(values);
    }

    public List<Integer> getIntegerValues() {
        return view();
    }

    public void setDoubleValues(List<Double> values) {
        replace(values);
    }

    public List<Double> getDoubleValues() {
        return view();
    }

    public void setBooleanValues(List<Boolean> values) {
        replace(values);
    }

    public List<Boolean> getBooleanValues() {
        return view();
    }

    public void setDateValues(List<Date> values) {
        replace(values);
    }

    public List<Date> getDateValues() {
        return view();
    }

    public void setRelationships(List<Uuid> values) {
        throw new UnsupportedOperationException("setRelationships is not part of the stand-in");
    }

    public void setRelationshipsExact(List<Pair<Uuid, Integer>> values) {
        throw new UnsupportedOperationException("setRelationshipsExact is not part of the stand-in");
    }

    public void setValues(List<SinglePropertyValue> values) {
        clear();
        addAll(values);
    }

    public List<SinglePropertyValue> getValues() {
        return this;
    }

    public MultiplePropertyValue clone() {
        MultipleValueStandIn copy = new MultipleValueStandIn(valuesFactory);
        for (SinglePropertyValue value : this) {
            copy.add(value.clone());
        }
        return copy;
    }
}

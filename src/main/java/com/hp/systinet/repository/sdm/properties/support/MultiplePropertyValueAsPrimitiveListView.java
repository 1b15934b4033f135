/*
 * Presents a list of SinglePropertyValue items as a list of their plain values, by giving
 * ListUtil.ListWrapper a converter for each direction.
 */
package com.hp.systinet.repository.sdm.properties.support;

import com.hp.systinet.annotation.api.Internal;
import com.hp.systinet.repository.sdm.ValuesFactory;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.util.ListUtil;

import java.util.List;

@Internal
public class MultiplePropertyValueAsPrimitiveListView<PrimitiveType> extends ListUtil.ListWrapper<SinglePropertyValue, PrimitiveType> {


    public MultiplePropertyValueAsPrimitiveListView(final List<SinglePropertyValue> delegate, final ValuesFactory valuesFactory) {
        super(delegate, new ListUtil.ValueConvertorBidir<SinglePropertyValue, PrimitiveType>() {
            public SinglePropertyValue asPrimaryValue(PrimitiveType wrapperListItem) {
                // A non-null plain value is wrapped by the ValuesFactory, while null stays null.
                return wrapperListItem != null ? valuesFactory.asSinglePropertyValue(wrapperListItem) : null;
            }

            public PrimitiveType asSecondaryValue(SinglePropertyValue delegateListItem) {
                // This is an unchecked cast of getValue, so a wrong element type only shows up
                // where the caller uses the item.
                return (PrimitiveType) (delegateListItem != null ? delegateListItem.getValue() : null);
            }
        });
    }

}

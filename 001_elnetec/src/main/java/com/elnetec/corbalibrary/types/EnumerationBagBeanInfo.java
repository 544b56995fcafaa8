package com.elnetec.corbalibrary.types;

/**
 * A TypedCollectionBeanInformation subclass for EnumerationBag.
 */
public class EnumerationBagBeanInfo extends TypedCollectionBeanInformation {

    /**
     * Bean metadata for EnumerationBag.
     */
    public Class getBeanClass() {
        return EnumerationBag.class;
    }

}

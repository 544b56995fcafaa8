package com.elnetec.corbalibrary.types;

/**
 * A TypedCollectionBeanInformation subclass for EnumerationList.
 */
public class EnumerationListBeanInfo extends TypedCollectionBeanInformation {

    /**
     * Bean metadata for EnumerationList.
     */
    public Class getBeanClass() {
        return EnumerationList.class;
    }

}

package com.elnetec.corbalibrary.types;

/**
 * A TypedCollectionBeanInformation subclass for DoubleUList.
 *
 */
public class DoubleUListBeanInfo extends TypedCollectionBeanInformation {

    /**
     * Bean metadata for DoubleUList; only the bean class is supplied.
     */
    public Class getBeanClass() {
        return DoubleUList.class;
    }

}

/*
 * Declares one bean property, collectionElements, on the class a subclass returns from
 * getBeanClass. If no matching accessors exist, the IntrospectionException is dropped and null
 * tells the Introspector to analyse the class itself.
 */
package com.elnetec.corbalibrary.types;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public abstract class CollectionImplBeanInformation extends SimpleBeanInfo {

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] pd = null;
        try {
            PropertyDescriptor collectionElements = new PropertyDescriptor("collectionElements", getBeanClass());
            pd = new PropertyDescriptor[] { collectionElements };
        }
        catch (IntrospectionException e) {
        }
        return pd;
    }

    public abstract Class getBeanClass();

}

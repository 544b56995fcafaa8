/*
 * A JavaBeans BeanInfo base that exposes exactly one property, "typedElements", on whichever class
 * a subclass returns from getBeanClass. The descriptor is built from that class through the
 * getTypedElements and setTypedElements accessors.
 */
package com.elnetec.corbalibrary.types;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Every TypedCollection subclass needs its own BeanInfo class; this is the abstract base class.
 */
public abstract class TypedCollectionBeanInformation extends SimpleBeanInfo {

	public PropertyDescriptor[] getPropertyDescriptors() {
            Class beanClass = getBeanClass();
	    PropertyDescriptor[] pd = null;

	    try {
		// The PropertyDescriptor constructor looks for getTypedElements and setTypedElements on
		// beanClass. If they are missing it throws IntrospectionException, pd stays null, and null
		// tells the Introspector to fall back to its default analysis.
		PropertyDescriptor collectionElements =
		    new PropertyDescriptor("typedElements", beanClass);
                pd = new PropertyDescriptor[] {collectionElements};
	    } catch (IntrospectionException exception) {
	    }

	    return pd;
	}

        public abstract Class getBeanClass();

}

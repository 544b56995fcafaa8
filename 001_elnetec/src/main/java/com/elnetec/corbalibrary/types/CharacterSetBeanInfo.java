/*
 * Names CharacterSet as the bean class for TypedCollectionBeanInformation. The class is loaded by
 * name on the first getBeanClass call and cached statically, and a missing class becomes
 * NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class CharacterSetBeanInfo extends TypedCollectionBeanInformation{

    static Class beanClass;


    public Class getBeanClass(){
        return (beanClass == null ) ? (beanClass = loadClass("com.elnetec.corbalibrary.types.CharacterSet")) : beanClass;
    }


    /**
    * @param className
    *
    * @return class
    */
    static Class loadClass(String className){

        try{
            return Class.forName(className);
        } catch (ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}

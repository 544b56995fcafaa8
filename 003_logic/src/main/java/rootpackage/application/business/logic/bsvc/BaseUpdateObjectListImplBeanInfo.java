/*
 * Reports BaseUpdateObject, the only element type the list implementation accepts, as the bean
 * class for the inherited typed-collection bean information.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class BaseUpdateObjectListImplBeanInfo extends TypedCollectionBeanInformation {

    //-------------------------------------------------------------------------
    // Instance operations
    //-------------------------------------------------------------------------

    public Class getBeanClass(){
        return BaseUpdateObject.class;
    }

}

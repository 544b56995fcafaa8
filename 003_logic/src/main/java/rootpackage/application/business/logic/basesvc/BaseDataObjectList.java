package rootpackage.application.business.logic.basesvc;

import com.elnetec.corbalibrary.types.List;

/**
 * List of BaseDataObjects.
 */
public interface BaseDataObjectList extends BaseDataObjectCollection, List {}

/*
 * Collection type for St2 elements; St2List refines it with the library List.
 */
package rootpackage.application.business.logic;

import java.util.Collection;

public interface St2Collection extends Collection {
}

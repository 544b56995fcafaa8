/*
 * Collection type for St elements; StList refines it with the library List.
 */
package rootpackage.application.business.logic;

import java.util.Collection;

public interface StCollection extends Collection {
}

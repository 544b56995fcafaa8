package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 *	Methods available on an array or collection of BigDecimal types
 */
public interface BigDecimalCollection extends Collection {
}

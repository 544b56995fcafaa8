package com.elnetec.corbalibrary.types;

import com.elnetec.alturainfra.utils.I18N;
import com.elnetec.repository.reflective.RepositoryDebugger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for all generated CORBA IDL enumeration class.
 */
public abstract class EnumerationImpl implements Serializable, Enumeration {
    /**
     * Read once at class load; when the system property is true, each Info prints its table to
     * standard error when it is built.
     */
    private static final boolean VERBOSE = Boolean.getBoolean("EnumerationImpl.VERBOSE");

    static final long serialVersionUID = 2386249608181626666L;

    /**
     * The value of this enumeration.
     *      0 <= value <= (# defined enumeration constants - 1)
     */
    private int value = -1;

    /**
     * Creates an enumeration with the specified "value". The value must be
     * in the range of 0 .. (# defined enumeration constants - 1).
     */
    protected EnumerationImpl(int value) {
        this.value = value;
    }

	public int value() {
		return getValue();
	}

	/**
     * @see com.elnetec.corbalibrary.types.Enumeration
     */
        public int getValue() {
        return value;
    }

    /**
     * Constants are equal when they are of the same enumeration class and have the same value.
     */
    public boolean equals(Object obj) {
        return (    (obj instanceof EnumerationImpl)
                    && obj.getClass() == getClass()
                    && ((EnumerationImpl)obj).getValue() == getValue());
    }

    public int hashCode() {
        return getValue();
    }

    /**
     * Returns an Info object which holds the name tables, reverse lookups,
     * and the labels list.
     */
    protected abstract Info getEnumInfo$();

    public EnumerationUList getLabels() {
        return getEnumInfo$().getLabels();
    }

    public String toString() {
        return getEnumInfo$().toString(getValue());
    }

    public String toAltString() {
        return getEnumInfo$().toAltString(getValue());
    }

    public String toDisplayString() {
        return getEnumInfo$().toDisplayString(getValue());
    }

    /**
     * Global information for an enumeration "class", including 
     * name mappings and class literal list. 
     */
    protected static class Info {
        private Class enumClass;
        private EnumerationImpl[] enumArray;
        private String[] names;
        private String[] namesAlt;
        private int numValues;
        private Map nameToEnumMap;
        private EnumerationUList labels;

        /**
         * Creates a name mapping table for an enumeration class. The name
         * lookup map is created lazily.
       */
      public Info(EnumerationImpl[] enumArray, String[] names, String[] namesAlt) {
        // With an empty array there is no class, so display names fall back to the plain names.
        this.enumClass = enumArray.length == 0 ? null : enumArray[0].getClass();
        this.enumArray = enumArray;
        this.names = names;
        this.namesAlt = namesAlt;
        this.numValues = enumArray.length;
        if (VERBOSE) {
          System.err.println(toString());
        }
      }

        public final String toString() {
            StringBuffer buf = new StringBuffer();

            buf.append("[EnumerationImpl] loaded ").append(enumClass == null ? "?NO-CLASS?" : enumClass.getName()).
              append(" with ").append(numValues).append(" values:\n");

            for (int i = 0; i < numValues; i++) {
                String val = RepositoryDebugger.U.f(3, enumArray[i].getValue(), true, true);
                String nm1 = RepositoryDebugger.U.f(35, names[i]);
                String nm2 = RepositoryDebugger.U.f(35, namesAlt[i] == null ? "---" : namesAlt[i]);
                String dnm = toDisplayString(enumArray[i].getValue());
                buf.append("[EnumerationImpl]    - ").  append(val).append(": ").append(nm1).append(nm2).append(dnm).append("\n");
            }

            return buf.toString();
        }

        /**
         * Returns the string name of the Enumeration literal corresponding to
         * the "value" of this Enumeration object.
         */
        private String toString(int value) {
            return names[value];
        }

        /**
         * Returns an ALTERNATE string name of the Enumeration literal corresponding to
         * the "value" of this Enumeration object, or null if none is defined.
         */
        private String toAltString(int value) {
            return namesAlt[value];
        }

        /**
     * Returns a string name for the Enumeration literal corresponding
     * to the "value" of this Enumeration object. This string will take into
     * account any externalized I18N name for the enumeration constant, else
     * it is the same as toString();
     */
    public String toDisplayString(int value) {
      String name = toString(value);
      // Falls back to the IDL name when the class has no resource entry or there are no constants.
      return enumClass != null && I18N.hasResourceEntry(enumClass, name) ? I18N.getMessage(enumClass, name) : name;
    }

        /**
         * Constructs \ caches the Enumeration name lookup map, keyed by
         * lower-cased name, alternate name and display name.
         */
        private Map getNameToEnumMap() {
            if (nameToEnumMap == null) {
                Map map = new HashMap();
                for (int i = 0; i < numValues; i++) {
                    EnumerationImpl enumValue = enumArray[i];
                    addNameToMap(enumValue, map, names[i]);
                    addNameToMap(enumValue, map, namesAlt[i]);
                    // Display names are added last, so an IDL or alternate name that differs only
                    // in case wins over them.
                    addNameToMap(enumValue, map, toDisplayString(enumValue.getValue()));
                }
                nameToEnumMap = map;
            }
            return nameToEnumMap;
        }

        // adds the enum object enumValue for name; on a case-insensitive collision the first entry wins.
        private void addNameToMap(EnumerationImpl enumValue, Map map, String name) {
            if (name != null) {
                String nameLower = name.toLowerCase();
                if (!map.containsKey(nameLower)) {
                    map.put(nameLower, enumValue);
                }
            }
        }

        /**
         * Create and return an UL of possible enumeration "labels".
         * In this case, ALL possible enumeration names.
         */
        public EnumerationUList getLabels() {
            // Built once and wrapped as unmodifiable, so every caller shares the same list; like
            // the name map, it is filled lazily without locking.
            if (labels == null) {
                EnumerationUList tmp = new EnumerationUList();
                for (int i = 0; i < numValues; i++) {
                    tmp.add(enumArray[i]);
                }
                labels = EnumerationUList.unmodifiableEnumerationUList(tmp);
            }
              return labels;
        }

        /**
     * Returns an EnumerationImpl of "enclosing" type and constant value given an enum
     * (or alternate) label name String.
     */
        public EnumerationImpl fromString(String label) {
            // Matching ignores case: "Red" and "RED" both look up "red". An unknown label returns
            // null.
            return label == null ? null : (EnumerationImpl)getNameToEnumMap().get(label.toLowerCase());
        }

        /**
     * Returns an EnumerationImpl for a int literal value within range for this particular
     * enumeration.
     */
        public EnumerationImpl fromInt(int i) {
            // Any value outside 0 to numValues-1 returns null rather than throwing.
            return (0 <= i) && (i < numValues) ? enumArray[i] : null;
        }
    }
}

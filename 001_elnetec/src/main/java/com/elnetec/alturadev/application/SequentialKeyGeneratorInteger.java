package com.elnetec.alturadev.application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * A key generator that produces integer keys consecutively and uniquely,
 * in a perfect world.
 * 
 * Assumption of this generator: key values for DataObjects of a different type (or family) 
 * do not have to be unique, only for DataObjects of the same type.
 * 
 * To that end, a counter is held for each type (a new counter is made when a new type needs one).
 * This uses bit more space than just having a global counter,
 * but should be ok.
 * When one of the DataObjects of the same type is deleted (and removed from the repository)
 * hopefully with this generator the same keys will not be reassigned to the new DataObjects.
 * 
 * This generator is not thread safe, nor multi-thread safe (simultaneous instances).
 *   
 * Keys are claimed in batches: a range of numbers is claimed and stored,
 * as soon as these are all used up, a new range of keys is claimed.
 * By storing the claimed state,
 * keys will (almost surely) be unique even across restarts. 
 * 
 */
public class SequentialKeyGeneratorInteger implements PrimaryKeyGenerator {
	/** A log4j Logger */
	static Logger logger = ApplicationUtils.getApplicationLogger();
	/** The singleton is created during static init */
	static SequentialKeyGeneratorInteger singleton = new SequentialKeyGeneratorInteger();
	/** The number of keys that will be claimed at a time */
	protected int batchSize = 10;
	/** Last identified numbers */
	private HashMap nr; // key: object (family) name,  value: last nr (counter position)
	/** The last claimed (and stored) numbers (i.e. store current state) */
	private HashMap claimed; // key: object (family) name,  value: last nr claimed (for that family)
	/** Hold the (same) claimed values, but as a Properties object (i.e. a HashTable) for easy storage */
	private Properties claimedProperties = new Properties();
	/** The system file where the state of the generator is stored */
	private String fileName;

	
	/**
	 * Constructor is protected for inheritance purposes, but not public to enforce calling getInstance() instead.
	 * The state is stored in SequentialKeyGeneratorInteger.properties in the user-home directory.
	 */
	protected SequentialKeyGeneratorInteger() {
		// Both maps key on the family name string (sourceObject.toString()), so two objects with
		// the same toString share one counter.
		claimed = new HashMap<String, Integer>();
		nr = new HashMap<String, Integer>();
		String home = System.getProperty("user.home");
		logger.debug("SequentialKeyGenerator: user.home=" + home);
		fileName = home + "/SequentialKeyGeneratorInteger.properties";
		// Runs during static init of the singleton; a missing file only logs and leaves every family
		// starting at 0, an unreadable one fails the initialisation.
		retrieveState();
	}

	/**
	 * Open the Properties file SequentialKeyGeneratorInteger.properties (if existing) in the
	 * user-home directory (via System.getProperty() ) and retrieve last stored values.
	 * The key is the family type and the value is the nr claimed for that family. 
	 */
	protected void retrieveState() {
		File file = new File(fileName);
		logger.info(new StringBuffer("SequentialKeyGenerator tries to open: ").append(file.getAbsolutePath()).toString());
		// An empty file is treated like a missing one, so every counter starts fresh at 0.
		if (file.exists() && file.length() != 0){ 
			try{
				// retrieve its information
				FileInputStream fis = new FileInputStream(file); 
				// Each property is one family; its value is the highest number already claimed,
				// e.g. "Order=30" means keys up to 30 may have been issued.
				try {
					claimedProperties.load(fis);
				} finally {
					fis.close();
				}
				// transfer claimed information to local HashMaps
				Enumeration e = claimedProperties.propertyNames(); 
				while(e.hasMoreElements()) {
					String key = (String) e.nextElement(); // family name in string form
					// A value that is not a number throws NumberFormatException, which the
					// IOException catch below does not handle.
					Integer value = new Integer(claimedProperties.getProperty(key));
					claimed.put(key, value);
					// also make the new generator to start from there for that family 
					nr.put(key, value);
				}
				logger.info(new StringBuffer("SequentialKeyGenerator initialized with: ").append(claimedProperties).toString());
			} catch (IOException e){
				logger.error(new StringBuffer("Unexpected exception while retrieving state of keygenerator: ").append(e).toString());
				// Without the stored numbers no key is known to be free, so the generator is not
				// made.
				throw new AlturaRuntimeException("The state of the key generator cannot be read.", e);
			}			
		} else {
			// Counters start at 0 here, so the first getUniqueKey per family claims a batch and
			// returns 1.
			logger.info("SequentialKeyGenerator could not find file (or file is empty), start with 0");
			return;
		}
	}

	/**
	 * Store the current value of the keyGenerator (i.e. store state).
	 * Failure is logged and thrown as an AlturaRuntimeException.
	 */
	protected void storeState() {
		try{
			// Rewrites the whole file with every family's claimed value, not just the one that
			// changed.
			FileOutputStream fos = new FileOutputStream(fileName);
			try {
				claimedProperties.store(fos, "SequentialKeyGeneratorInteger: claimed values");
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			logger.error(new StringBuffer("Unexpected exception during claimBatch(): ").append(e).toString());
			throw new AlturaRuntimeException("The state of the key generator cannot be stored.", e);
		}
	}
	
	/**
	 * Returns last claimed value, or 0 if sourceObject is not a known type yet.
	 * @param sourceObject  DataObject to be keyed  
	 * @return  the last claimed value for key, or 0 if no value was claimed for key yet.
	 */
	private int getClaimed(Object sourceObject) {
		// Anything other than an Integer is logged and treated as 0, as if nothing had been
		// claimed.
		Object claimedNr = claimed.get(sourceObject.toString());
		if (claimedNr == null){
			return 0;
		} else if (claimedNr instanceof Integer){
			return ((Integer)claimedNr).intValue();
		} else {
			logger.error(new StringBuffer("Unexpected claimed value of ").append(sourceObject).append(" is: ").append(claimedNr).toString());
			return 0;
		}
	}
	
	/**
	 * If an instance is exhausted, it must claim another batch first,
	 * in which common state is stored and it counts one up (with batchSize claimed).
	 * The method is protected, public it could result in unpredictable use of the generator.
	 * 
	 * If sourceObject is a new type, the counter will start at 0 for this type.
	 */
	protected void claimBatch(Object sourceObject) { 
		// update whichever local state of the generator you want to maintain
		String key = sourceObject.toString();
		int claimedNr = getClaimed(sourceObject);
		// Both the map and the Properties copy are moved forward before the write, e.g. claimed 10
		// becomes 20, so keys 11..20 are covered once storeState succeeds.
		claimed.put(key, new Integer(claimedNr + batchSize));
		claimedProperties.put(key, new StringBuffer("").append(claimedNr + batchSize).toString());
		logger.info(new StringBuffer("SequentialKeyGeneratorInteger: claiming ").append(key).append(" until (and including): ").append(claimedNr + batchSize).toString());
		// A batch that cannot be stored is given back, so no key past the stored state is handed
		// out.
		try {
			storeState();
		} catch (AlturaRuntimeException e) {
			claimed.put(key, new Integer(claimedNr));
			claimedProperties.put(key, String.valueOf(claimedNr));
			throw e;
		}
	}
	
	/**
	 * Get next unique key for the type of sourceObject.
	 * Each first call for a new objectType (i.e. new counter) will get the first key generated for that type.
	 * 
	 * @param sourceObject should be a DataObject (though that is not enforced), 
	 * probably more specific: the toString method should return the type family of the DataObject
	 */
	public Object getUniqueKey(Object sourceObject) {
		int value = 0;
		// The cast assumes nr holds only Integers, which holds because only this method and
		// retrieveState put into it.
		Integer valueInteger = (Integer)nr.get(sourceObject.toString());
		if (valueInteger != null){ 
			value = valueInteger.intValue();
		}
		// if no nr has been claimed before, will always result in a new batch
		// if no nr left to claim in this batch, claim a new batch
		if (value == 0 || value >= getClaimed(sourceObject)){
			claimBatch(sourceObject);
		}
		// Only the claim is persisted, never the per-key counter, so after a restart numbering
		// resumes at the last claimed value + 1 and skips any unused keys in the batch.
		Integer key = new Integer(++value);
		nr.put(sourceObject.toString(), key);
		return key;
	}

	/**
	 * The singleton is created during static init (instead of first use) 
	 * @return the singular keyGenerator  
	 */
	public static PrimaryKeyGenerator getInstance() {
		return singleton;
	}

}

package com.elnetec.alturadev.application;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * A persistent key generator that produces long keys consecutively and uniquely.
 * This generator is not multi-instance safe (simultaneous instances).
 */
public class SequentialKeyGeneratorLong implements PrimaryKeyGenerator {
	/** A log4j Logger */
	static Logger logger = ApplicationUtils.getApplicationLogger();
	/** The singleton is created during static init */
	static SequentialKeyGeneratorLong singleton = new SequentialKeyGeneratorLong();
	/** The number of keys that will be claimed at a time */
	protected int batchSize = 10;
	/** Last identified number */
	protected long nr = 0;
	/** The last claimed (and stored) number (i.e. store current state) */
	protected long claimed;
	/** The system file where the state of the generator is stored */
	private String fileName;

	
	/**
	 * Constructor is protected for inheritance purposes, but not public to enforce calling getInstance() instead.
	 * The state is stored in SequentialKeyGeneratorLong.properties in the user-home directory.
	 */
	protected SequentialKeyGeneratorLong() {
		// Runs from static init; the file is per OS user, so two JVMs under the same user share,
		// and can race on, one counter. An unreadable file fails the initialisation.
		String home = System.getProperty("user.home");
		logger.debug("SequentialKeyGenerator: user.home=" + home);
		fileName = home + "/SequentialKeyGeneratorLong.properties";
		retrieveState();
	}

	/**
	 * Open the file SequentialKeyGeneratorLong.properties (if existing) in the
	 * user-home directory (via System.getProperty() ) and retrieve last number claimed. 
	 */
	protected void retrieveState() {
		File file = new File(fileName);
		logger.info(new StringBuffer("SequentialKeyGenerator tries to open: ").append(file.getAbsolutePath()).toString());
		if (file.exists() && file.length() != 0){ 
			try{
				// retrieve its last nr
				FileReader reader = new FileReader(file);		
				// Reads the whole file as a single decimal number; surrounding whitespace and the
				// unfilled end of a short read are trimmed off.
				char [] buffer = new char[(int)file.length()];
				try {
					reader.read(buffer);
				} finally {
					reader.close();
				}
				claimed = Long.parseLong(new String(buffer).trim()); 
				nr = claimed;
				logger.info(new StringBuffer("SequentialKeyGenerator initialized with: ").append(claimed).toString());
			} catch (IOException e){
				logger.error(new StringBuffer("Unexpected exception while retrieving last number: ").append(e).toString());
				// Without the stored number no key is known to be free, so the generator is not
				// made.
				throw new AlturaRuntimeException("The state of the key generator cannot be read.", e);
			}			
		} else {
			logger.info("SequentialKeyGenerator could not find file (or file is empty), start with 0");
			// claimed = 0 together with nr = 0 makes the first call claim 1..batchSize.
			claimed = 0;
			return;
		}
	}

	/**
	 * Store the current value of the keyGenerator (i.e. store state).
	 * Failure is logged and thrown as an AlturaRuntimeException.
	 */
	protected void storeState() {
		logger.info(new StringBuffer("SequentialKeyGeneratorLong: claiming until (and including): ").append(claimed).toString());
		try {
			FileWriter writer = new FileWriter(fileName);
			try {
				writer.write(Long.toString(claimed));
			} finally {
				writer.close();
			}
		} catch (IOException e) {
 			logger.error(new StringBuffer("Unexpected exception during claimBatch(): ").append(e).toString());
 			throw new AlturaRuntimeException("The state of the key generator cannot be stored.", e);
		}
	}
	
	/**
	 * If an instance is exhausted, it must claim another batch first,
	 * in which common state is stored and it counts one up (with batchSize claimed).
	 * The method is protected, public it could result in unpredictable use of the generator.    
	 */
	protected void claimBatch() { 
		// update whichever local state of the generator you want to maintain
		claimed += batchSize;
		// A batch that cannot be stored is given back, so no key past the stored state is handed
		// out.
		try {
			storeState();
		} catch (AlturaRuntimeException e) {
			claimed -= batchSize;
			throw e;
		}
	}
	
	/**
	 * Returns the next key; the same sequence is used for all source objects.
	 * 
	 * @param sourceObject ignored, may be anything
	 */
	public synchronized Object getUniqueKey(Object sourceObject) {
		// With batchSize 10, nr 10 and claimed 10, a batch is claimed up to 20 before 11 is
		// returned. The method is synchronized, so this check and the increment happen together.
		if (nr >= claimed){ // nobody should ever decrease claimed...!
			claimBatch();
		}
		nr += 1;
		return new Long(nr);
	}
	
	/**
	 * The singleton is created during static init (instead of first use) 
	 * @return the singular keyGenerator  
	 */
	public static PrimaryKeyGenerator getInstance() {
		return singleton;
	}
}

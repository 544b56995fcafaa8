package com.elnetec.alturadev.common;

/**
 * This interface must be implemented by all Altura Parameterized error classes
 * that represent errors in the user interface of an Altura generated application.
 * Altura Errors are those error conditions that are a category of business concerns
 * which are elements of a model, and are constructs conceived of by a business analyst.  They are
 * actionable by the end user of the application and should be readily understood by
 * a business user such that usage models can be created for them and they can likely
 * be found in the Altura Errors properties file tied to elements of an Altura model.  They are subject to
 * processing and wrapping at the UserInterface layer of the system.
 *
 */
public interface ParameterizedError {

  /**
   * Key into the AlturaResources bundle of the implementing class's package.
   */
  public String getKey();

  /**
   * Arguments for the MessageFormat placeholders of the keyed text, by position.
   */
  public Object[] getValues();

}

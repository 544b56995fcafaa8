/*
 * Declares printing to standard output, to a writer, or with indentation.
 */
package com.elnetec.alturadev.application;

import java.io.Writer;

/**
 * Interface for generic printing.
 */
public interface Printable {
  public void print();
  public void print(Writer writer);
  /**
   * KeyBase sends both shorter forms here with an empty indent.
   */
  public void print(Writer writer, String indent);
}

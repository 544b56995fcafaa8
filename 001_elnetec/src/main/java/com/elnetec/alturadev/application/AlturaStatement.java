package com.elnetec.alturadev.application;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * AlturaStatement is an additional wrapper around the JDBCstatements, 
 * allowing to store the original sql as well as the bound values occurring in it.
 * This allows debugging statements including their values (which is not possible with plain JDBCstatements).
 * 
 * Here's an example of how to create and use it:
 * <pre>
 * AlturaStatement st = new AlturaStatement(con, "select a from b where c = ? and e = ?");
 * st.setInt(1, 1);
 * st.setString(2, "sample");
 * st.toString() -
 *    returns: "select a from b where c = 1 and e = sample"
 * </pre>
 */
public class AlturaStatement {

  //the statement executed
  private PreparedStatement statement;
  //the original sql statement split into a strings and '?'-seperators.
  private String[] sqlPieces;

  public AlturaStatement(Connection c, String sqlString) throws SQLException {
  	// The SQL is split before preparing so the debug copy exists even if prepareStatement throws;
  	// sqlPieces alternates text and '?' so parameter n (1-based) sits at index 2n-1.
  	splitUpStatement(sqlString);
  	statement = c.prepareStatement(sqlString);
  }
  
  
  /**
   * Close is simply delegated to the statement.
   */
  public void close() throws SQLException
  {
  	statement.close();  
  }

  /**
   * Execute is simply delegated to the statement.
   */
  public boolean execute() throws SQLException
  {
  	 return statement.execute();
  }

  /**
   * executeQuery is simply delegated to the statement.
   */
  public ResultSet executeQuery() throws SQLException
  {
    return statement.executeQuery();
  }

  /**
   * executeUpdate is simply delegated to the statement.
   */
  public int executeUpdate() throws SQLException
  {
    return statement.executeUpdate();
  }

  /**
   * setBlob is simply delegated to the statement.
   */
  public void setBlob(int i, InputStream inputStream, int length) throws SQLException
  {
    statement.setBinaryStream(i, inputStream, length);        
    // Only the marker "BLOB" is recorded; the stream content is never rendered into toString().
    sqlPieces[2 * i - 1] = "BLOB";
  }

  /**
   * setBoolean is simply delegated to the statement.
   */
  public void setBoolean(int i, boolean flag) throws SQLException
  {
    statement.setBoolean(i, flag); 
    sqlPieces[2 * i - 1] = String.valueOf(flag);
  }

  /**
   * setByte is simply delegated to the statement.
   */
  public void setByte(int i, byte number) throws SQLException
  { 
    statement.setByte(i, number);    
    sqlPieces[2 * i - 1] = String.valueOf(number);
  }

  /**
   * setDate is simply delegated to the statement.
   */
  public void setDate(int i, Date date) throws SQLException
  {
    statement.setDate(i, date);     
    sqlPieces[2 * i - 1] = (date != null ? date.toString() : "NULL");
  }

  /**
   * setDouble is simply delegated to the statement.
   */
  public void setDouble(int i, double number) throws SQLException
  {   
    statement.setDouble(i, number);        
    sqlPieces[2 * i - 1] = String.valueOf(number);
  }

  /**
   * setFloat is simply delegated to the statement.
   */
  public void setFloat(int i, float number) throws SQLException
  {
    statement.setFloat(i, number);
    sqlPieces[2 * i - 1] = String.valueOf(number);
  }

  /**
   * setInt is simply delegated to the statement.
   */
  public void setInt(int i, int number) throws SQLException
  {
    statement.setInt(i, number); 
    sqlPieces[2 * i - 1] = String.valueOf(number);
  }

  /**
   * setLong is simply delegated to the statement.
   */
  public void setLong(int i, long number) throws SQLException
  {
    statement.setLong(i, number);
    sqlPieces[2 * i - 1] = String.valueOf(number);
  }

  /**
   * setNull is simply delegated to the statement.
   */
  public void setNull(int i, int j) throws SQLException
  {
    // The SQL type code j is passed on but not shown in the debug text.
    statement.setNull(i, j);    
    sqlPieces[2 * i - 1] = "NULL";
  }

  /**
   * setObject is simply delegated to the statement.
   */
  public void setObject(int i, Object obj) throws SQLException
  {
    statement.setObject(i, obj); 
    sqlPieces[2 * i - 1] = (obj != null ? obj.toString() : "NULL");
  }

  /**
   * setObject is simply delegated to the statement.
   */
  public void setObject(int i, Object obj, int sqlType) throws SQLException
  {  
  	statement.setObject(i, obj, sqlType);
    sqlPieces[2 * i - 1] = (obj != null ? obj.toString() : "NULL");
  }

  /**
   * setShort is simply delegated to the statement.
   */
  public void setShort(int i, short number) throws SQLException
  {
    statement.setShort(i, number);
    sqlPieces[2 * i - 1] = String.valueOf(number);
  }

  /**
   * setString is simply delegated to the statement.
   */
  public void setString(int i, String string) throws SQLException
  {
    statement.setString(i, string); 
    // A null string is stored as null and prints as "null" in toString(), unlike setNull and
    // setObject which print "NULL".
    sqlPieces[2 * i - 1] = string;
  }

  /**
   * Reconstructs the SQL statement with the current bound values.
   * Used for debugging statements.
   */
  public String toString()
  {
  	StringBuffer buf = new StringBuffer();
    // Unbound parameters keep their "?" marker, so a partly bound statement still reads as valid
    // SQL.
    for (int i = 0; i < sqlPieces.length; i++)
      buf.append(sqlPieces[i]);
    return buf.toString();
  }


  /**
   * Splits the original statement into a string array with 
   * '?' as the seperator. The results are stored in sqlPieces.
   */ 
  private void splitUpStatement(String sqlString)
  {
  	// break stringToBreak up into it's constituent pieces    
    StringTokenizer tokenizer = new StringTokenizer(sqlString, "?");    
     
    // StringTokenizer drops empty tokens, so "??" or a leading '?' yields fewer pieces than
    // parameters and the 2i-1 indexing then shifts or overflows.
    int tokenCount = tokenizer.countTokens();
    // A trailing '?' produces no token after it, so one extra slot is counted. Example: "a=? and
    // b=?" gives tokens "a=" and " and b=", a count of 3 and 5 pieces.
    if (sqlString.endsWith("?")) {
      tokenCount++;
    }

    // A string with no '?' gives one token and one piece; an empty string gives count 0, size -1,
    // and throws NegativeArraySizeException.
    sqlPieces = new String[2 * tokenCount - 1];

    int i = 0;

    sqlPieces[i++] = tokenizer.nextToken();

    while (tokenizer.hasMoreTokens()) {
      sqlPieces[i++] = "?";
      sqlPieces[i++] = tokenizer.nextToken();
    }
    
    // Fills the last two slots reserved by the trailing-'?' adjustment: the marker and an empty
    // tail.
    if (sqlString.endsWith("?")) {
      sqlPieces[i++] = "?";
      sqlPieces[i++] = "";
    }
  }    
}

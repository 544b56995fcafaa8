package com.elnetec.alturadev.application;

import com.elnetec.log4j.LoggerCategory;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

public class JdbcUtils {

	/**
	 * Caches each DataSource by its full JNDI lookup name so later connections skip the naming
	 * lookup; the synchronized wrapper lets concurrent callers share it.
	 */
	static Map jndicache = Collections.synchronizedMap(new HashMap());
	/**
	 * Filled lazily with the DataSource class the first time a lookup is narrowed, then reused.
	 */
	static Class dataSourceClass;

	public JdbcUtils() {}

	/**
	 * Convenience method to close a result set.
	 * @throws SQLException
	 */
	public static void closeResultSet(ResultSet result) throws SQLException {
		try {
			if (result != null)
				result.close();
		} catch (SQLException se) {
			// SQL failures from close are passed to the caller; only runtime exceptions are
			// printed and swallowed.
			throw se;
		} catch (RuntimeException re) {
			System.out.println(
				"RuntimeException upon closing ResultSet: " + re.getMessage());
		}
	}

	/**
	 * Convenience method to close a prepared statement
	 * to ensure that Represents a precompiled SQL statement.
	 * <P>A SQL statement is precompiled and stored in a
	 * PreparedStatement object. This object can then be used to
	 * efficiently execute this statement multiple times.
	 * @throws SQLException
	 */
	public static void closePrepareStatement(PreparedStatement prepareStatement)
		throws SQLException {
		try {
			if (prepareStatement != null)
				prepareStatement.close();
		} catch (SQLException se) {
			throw se;
		} catch (RuntimeException re) {
			System.out.println(
				"RuntimeException upon closing PrepareStatement: "
					+ re.getMessage());
		}
	}

	/**
	 * Convenience method to close a connection
	 * to ensure that resources are returned to the pool.
	 */
	public static void closeConnection(Connection connection) {

		if (connection == null) {
			// A null connection is rejected here, even though the rollback and commit helpers skip
			// null before calling this method.
			throw new IllegalArgumentException();
		}
		try {
			// Closing an already closed connection is skipped, so calling this twice is harmless.
			if (connection != null && (!connection.isClosed())) {
				connection.close();
			}
		} catch (SQLException se) {
			System.out.println(
				"SQLException upon closing Connection: " + se.getMessage());
		} catch (RuntimeException re) {
			System.out.println(
				"RuntimeException upon closing Connection: " + re.getMessage());
		}
	}

	/**
	 * Convenience method to roll back the connection and close
	 * to ensure that resources are returned to the pool.
	 */
	public static void rollbackAndCloseConnection(Connection connection) {
		if (connection != null) {
			try {
				connection.rollback();

			} catch (SQLException sqle) {
				System.out.println(
					"SQLException upon Rollback and closing Connection: "
						+ sqle.getMessage());
			} catch (RuntimeException re) {
				System.out.println("RuntimeException upon Rollback and closing Connection: " + re.getMessage());
			} finally {
				// The close runs even when the rollback fails, so the connection is always
				// released.
				closeConnection(connection);
			}
		}
	}

	/**
	 * Convenience method to commit the connection.
	 */
	public static void commitConnection(Connection connection) {
		if (connection != null) {
			try {
				connection.commit();
			} catch (SQLException sqle) {
				// Both SQL and runtime failures are rethrown as AlturaRuntimeException, so callers
				// need no checked-exception handling for a failed commit.
				throw new AlturaRuntimeException("Commit failed, please re-submit any changes made.", sqle);
			} catch (RuntimeException re) {
				throw new AlturaRuntimeException("Commit failed, please re-submit any changes made.", re);
			} 
		}
	}

	/**
	 * Convenience method to commit the connection and close
	 * to ensure that resources are returned to the pool.
	 */
	public static void commitAndCloseConnection(Connection connection) {
		if (connection != null) {
			try {
				commitConnection(connection);
			} finally {
				// The connection is closed even when the commit throws; the commit failure still
				// reaches the caller after the close.
				closeConnection(connection);
			}
		}
	}

	/**
	 * Looks up a datasource by its JNDI lookup name, connects to it, and returns
	 * a JDBC Connection object
	 *
	 * @param lookupName  the name of the JNDI context to lookup
	 * @return Connection
	 */
	private static Connection getConnectionByLookupName(String lookupName)
		throws NamingException, SQLException {

		DataSource datasource = (DataSource) jndicache.get(lookupName);
		if (datasource == null) {
			InitialContext context = new InitialContext();
			// The narrow goes through PortableRemoteObject so a remote DataSource reference can be
			// cast. The assignment inside the conditional fills dataSourceClass on first use.
			datasource =
				(DataSource) PortableRemoteObject.narrow(
					context.lookup(lookupName),
					dataSourceClass == null
						? (dataSourceClass = classForName("javax.sql.DataSource"))
						: dataSourceClass);

			// Two threads can both miss the cache and look up the same name; the later put simply
			// replaces the earlier entry.
			jndicache.put(lookupName, datasource);
		}
		return datasource.getConnection();
	}

	/**
	 * Looks up a datasource using JNDI, connects to it, and returns a JDBC Connection object
	 *
	 * @param beanName  the (non-JNDI) name of the datasource to lookup
	 * @return Connection
	 */
	public static Connection getConnection(String beanName)
		throws NamingException, SQLException {

		// The bean name is resolved under java:comp/env/jdbc/, so "orders" looks up
		// java:comp/env/jdbc/orders.
		return getConnectionByLookupName("java:comp/env/jdbc/" + beanName);
	}

	/**
	 * <p>
	 * This method queries the database and return a ResultSet.  It is analogous to the more heavyweight
	 * retrieve(Connection dbConn, List typeConverters, String sqlQuery,List values).
	 * </p>
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @return ResultSet       The result set after executing the specified query.
	 * @throws SQLException
	 */
	public static ResultSet retrieve(
		Connection dbConn,
		String sqlStatement,
		List sqlValues ) throws SQLException {
			return retrieve( dbConn, null, sqlStatement, sqlValues, null );
	}

	/**
	 * This method queries the database and return a ResultSet.
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @param logger                 logging log4j.
	 * @return ResultSet       The result set after executing the specified query.
	 * @throws SQLException
	 */
	public static ResultSet retrieve(
		Connection dbConn,
		String sqlStatement,
		List sqlValues,
		LoggerCategory logger) throws SQLException {
			return retrieve( dbConn, null, sqlStatement, sqlValues, logger );
	}

	/**
	 * This method queries the database and return a ResultSet.
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param typeConverters     Key/String Formatted Value/Type pairs indicating metadata
	 *                                 values from Synergy to convert to SQL data types.
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @return ResultSet       The result set after executing the specified query.
	 * @throws SQLException
	 */
	public static ResultSet retrieve(
		Connection dbConn,
		List typeConverters,
		String sqlStatement,
		List sqlValues) throws SQLException{
			return retrieve( dbConn, typeConverters, sqlStatement, sqlValues, null );
		}

	/**
	 * <p>
	 * This method queries the database and return a ResultSet.
	 * </p>
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param typeConverters     Key/String Formatted Value/Type pairs indicating metadata
	 *                                 values from Synergy to convert to SQL data types.
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @param logger                 logging log4j.
	 * @return ResultSet        The result set after executing the specified query.
	 * @throws SQLException     Includes (SQLException, SQLWarning, & DataTruncation)
	 */
	public static ResultSet retrieve(
		Connection dbConn,
		List typeConverters,
		String sqlStatement,
		List sqlValues,
		LoggerCategory logger)
		throws SQLException {

		ResultSet resultSet = null;

		// The statement is not closed here because the returned ResultSet depends on it; the
		// caller owns both. It is closed only when the query cannot be run.
		AlturaStatement statement = new AlturaStatement(dbConn, sqlStatement);

		try {
			// Make sure that the sqlValues are sorted so that we set the column numbers correctly.
			Collections.sort(sqlValues, new SqlValueSorter());

			// Parameter indexes are 1-based, and each value's index is its position after sorting by
			// key. Values keyed "a", "b" and "c" bind to markers 1, 2 and 3, so the SQL must list its
			// markers in that key order.
			int sqlIndex = 1;
			SqlValue sqlValue = null;
			// The sort works in place, so the caller's list is reordered, and a null list fails here.
			for (Iterator i = sqlValues.iterator(); i.hasNext();) {
				// Set the statement parameter for each value in the java type matching the SQL type.
				sqlValue = (JdbcUtils.SqlValue) i.next();
				// The last argument is false, so converters run their convertFrom direction on values
				// bound into a query, as update does.
				SqlValue convertedValue =
					convertJdbcType(sqlValue, sqlIndex, typeConverters, false);

				statement.setObject(
					sqlIndex,
					convertedValue.value,
					convertedValue.targetedSqlType);

				sqlIndex++;
			}

			if (logger != null) {
				logger.trace("SQL query: " + statement);
			}

			// With no values the query runs unparameterised.
			resultSet = statement.executeQuery();
		} catch (SQLException | RuntimeException e) {
			statement.close();
			throw e;
		}

		return resultSet;
	}


	/**
	 * <p>
	 * This method updates the database by inserting, updating, or 
	 * deleteing appropriate fields.
	 * </p>
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param typeConverters     Key/String Formatted Value/Type pairs indicating metadata
	 *                                 values from Synergy to convert to SQL data types
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @throws SQLException
	 */
	public static void update(
		Connection dbConn,
		List typeConverters,
		String sqlStatement,
		List sqlValues)
		throws SQLException {

		update(dbConn, typeConverters, sqlStatement, sqlValues, null, null);

	}


	/**
	 * <p>
	 * This method updates the database by inserting, updating, or 
	 * deleteing appropriate fields.
	 * </p>
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param typeConverters     Key/String Formatted Value/Type pairs indicating metadata
	 *                                 values from Synergy to convert to SQL data types
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @param keyValues		Extra key values (like in a where clause).
	 * @throws SQLException
	 */
	public static void update(
		Connection dbConn,
		List typeConverters,
		String sqlStatement,
		List sqlValues,
		List keyValues)
		throws SQLException {
		update(dbConn, typeConverters, sqlStatement, sqlValues, keyValues, null);
	}

	/**
	 * <p>
	 * This method updates the database by inserting, updating, or 
	 * deleteing appropriate fields.
	 * </p>
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param typeConverters     Key/String Formatted Value/Type pairs indicating metadata
	 *                                 values from Synergy to convert to SQL data types
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @param logger                 logging log4j.
	 * @throws SQLException
	 */
	public static void update(
		Connection dbConn,
		List typeConverters,
		String sqlStatement,
		List sqlValues,
		LoggerCategory logger)
		throws SQLException {

		update(dbConn, typeConverters, sqlStatement, sqlValues, null, logger);

	}

	/**
	 * <p>
	 * This method updates the database by inserting, updating, or 
	 * deleteing appropriate fields.
	 * </p>
	 * 
	 * @param dbConn                  The connection to the db.
	 * @param typeConverters     Key/String Formatted Value/Type pairs indicating metadata
	 *                                 values from Synergy to convert to SQL data types
	 * @param sqlStatement      The prepared SQL statement.
	 * @param sqlValues           Key/Object Value/Type pairs to substitute for the parameter markers
	 *                               for prepared statement
	 * @param keyValues		Extra key values (like in a where clause).
	 * @param logger                 logging log4j.
	 * @throws SQLException
	 */
	public static void update(
		Connection dbConn,
		List typeConverters,
		String sqlStatement,
		List sqlValues,
		List keyValues,
		LoggerCategory logger)
		throws SQLException {

		AlturaStatement statement = null;

		try{
			statement = new AlturaStatement(dbConn, sqlStatement);
	
			// Make sure that the sqlValues are sorted so that we set the column numbers correctly.
			Collections.sort(sqlValues, new SqlValueSorter());
	
			int sqlIndex = 1;
			SqlValue sqlValue = null;
			for (Iterator i = sqlValues.iterator(); i.hasNext();) {
				sqlValue = (SqlValue) i.next();
				// The last argument is false, so converters run their convertFrom direction on
				// values written by an update.
				SqlValue convertedValue =  convertJdbcType(sqlValue, sqlIndex, typeConverters, false);
	
				switch (convertedValue.targetedSqlType) {
					case Types.BLOB :
						// Special processing for BLOBs
						if (convertedValue.value instanceof byte[]) {
							// A byte array bound to a BLOB is streamed with its exact length
							// instead of being passed to setObject.
							byte[] blobContent = (byte[]) convertedValue.value;
							ByteArrayInputStream inputStream =
								new ByteArrayInputStream(blobContent);
							statement.setBlob(
								sqlIndex,
								inputStream,
								blobContent.length);
						} else {
							statement.setObject(
								sqlIndex,
								convertedValue.value,
								convertedValue.targetedSqlType);
						}
						break;
					default :
						statement.setObject(
							sqlIndex,
							convertedValue.value,
							convertedValue.targetedSqlType);
						break;
				}
				sqlIndex++;
	
			}

			// Key values are bound after all the sqlValues, continuing the index. With 3 values
			// and 2 keys the keys take markers 4 and 5, so the where clause must come after the
			// set columns in the SQL.
			if (keyValues != null) {

				// Make sure that the sqlValues are sorted so that we set the column numbers correctly.
				Collections.sort(keyValues, new SqlValueSorter());
	
				for (Iterator i = keyValues.iterator(); i.hasNext();) {
					sqlValue = (SqlValue) i.next();
					SqlValue convertedValue =  convertJdbcType(sqlValue, sqlIndex, typeConverters, false);
					statement.setObject( sqlIndex, convertedValue.value, convertedValue.targetedSqlType );
					sqlIndex++;
	
				}
			}
	
			if (logger != null) {
				logger.trace("SQL update: " + statement);
			}
			statement.executeUpdate();
		}catch( SQLException e ){
			throw e;
		}finally{
			if ( statement != null ){
				statement.close();	
			}			
		}
	}

	/**
	 * Converts one value through the first converter that accepts it; when none does, the input is
	 * returned as it is.
	 */
	private static SqlValue convertJdbcType(
		SqlValue value,
		int columnIndex,
		List typeConverters,
		boolean toJava) {

		// No type converters to use, simply return the value and exit.
		if (typeConverters == null) {
			return value;
		}

		JdbcUtils.TypeConverter tc = null;

		for (Iterator i = typeConverters.iterator(); i.hasNext();) {
			tc = (JdbcUtils.TypeConverter) i.next();
			// The converted copy keeps the key and SQL type of the input; only its value is
			// replaced.
			SqlValue cvtValue = new SqlValue(value.key, null, value.targetedSqlType);

			// A keyed converter made without a key is tried on every value, like an unkeyed one.
			if (tc instanceof JdbcUtils.JdbcTypeConverter && ((JdbcUtils.JdbcTypeConverter) tc).getKey() != null) {
				JdbcUtils.JdbcTypeConverter jdbcTc = (JdbcUtils.JdbcTypeConverter) tc;
				// Keyed converters apply only to the value with the same key. Their result is
				// returned even when it is null, which ends the search.
				if (jdbcTc.getKey().equals(value.key)) {
					if (toJava) {
						cvtValue.value = tc.convertTo(value.value);
					} else {
						cvtValue.value = tc.convertFrom(value.value);
					}
					return cvtValue;
				}
			} else {

				// Unkeyed converters are tried on every value, and a null result means the value
				// was declined, so the next converter is tried.
				if (toJava) {
					cvtValue.value = tc.convertTo(value.value);
				} else {
					cvtValue.value = tc.convertFrom(value.value);
				}

				if (cvtValue.value != null) {
					return cvtValue;
				}
			}

		}

		return value;
	}

	/**
	 * Reads each row in key-sorted column order, puts it into a map by key and passes it to
	 * processRow.
	 */
	public abstract static class ResultSetIterator {

		List rowTypes, typeConverters;

		// Use a HashMap as the container for the row so that nulls can be put in.
		Map rowValues = new HashMap();
		ResultSet resultSet;

		public ResultSetIterator(ResultSet rs, List rowTypes) {
			this(rs, rowTypes, (List) null);
		}

		public ResultSetIterator(ResultSet rs, List rowTypes, TypeConverter typeConverter ) {
			// A single converter is wrapped in a fixed-size list.
			this(rs, rowTypes, Arrays.asList(new Object[]{typeConverter}));
		}

		public ResultSetIterator(ResultSet rs, List rowTypes, List typeConverters) {
			this.resultSet = rs;
			this.typeConverters = typeConverters;
			this.rowTypes = rowTypes;

			// Set up the column order for the pieces of data in the row.
			Collections.sort(this.rowTypes, new SqlValueSorter());

		}

		// The iterate loop is self-contained for reuse.
		public final void iterate() throws NamingException, SQLException {

			int sqlIndex = 0;
			SqlValue sqlValue = null;
			SqlValue convertedValue = null;

			while (resultSet.next()) {
				sqlIndex = 1;
				rowValues = new HashMap();
				for (Iterator i = rowTypes.iterator(); i.hasNext();) {
					sqlValue = (SqlValue) i.next();
					convertedValue =
						getColumn(sqlIndex, sqlValue.targetedSqlType, sqlValue.key);
					rowValues.put(sqlValue.key, convertedValue.value);
					sqlIndex++;
				}

				// This is the call back to handle the row returned, abstracted away from this iterator.  
				processRow(rowValues);
			}

		}

		public abstract void processRow(Map row) throws NamingException, SQLException;

		/**
		 * This is true both for a SQL NULL and for a key that is not in the current row.
		 */
		public boolean isNull(String key) {
			return rowValues.get(key) == null;
		}

		public final SqlValue getColumn(int columnIndex, int sqlType, String key)
			throws SQLException {

			// Types not listed in the switch, including DISTINCT, leave the value null.
			SqlValue sqlValue = new JdbcUtils.SqlValue(key, null, sqlType);
			// Read the column value in the java type matching the SQL type.
			switch (sqlType) {
				case Types.LONGVARBINARY :
				case Types.VARBINARY :
				case Types.BINARY :
				// Binary column types are read through getString here, so they come back as
				// strings, not bytes.
				case Types.LONGVARCHAR :
				case Types.CHAR :
				case Types.VARCHAR :
					sqlValue.value = resultSet.getString(columnIndex);
					break;
				case Types.BIT :
					sqlValue.value = new Boolean(resultSet.getBoolean(columnIndex));
					break;
				case Types.DECIMAL :
				case Types.NUMERIC :
					sqlValue.value = resultSet.getBigDecimal(columnIndex);
					break;
				case Types.SMALLINT :
					sqlValue.value = new Short(resultSet.getShort(columnIndex));
					break;
				case Types.DATE :
					sqlValue.value = resultSet.getDate(columnIndex);
					break;
				case Types.TIME :
					sqlValue.value = resultSet.getTime(columnIndex);
					break;
				case Types.TIMESTAMP :
					sqlValue.value = resultSet.getTimestamp(columnIndex);
					break;
				case Types.BIGINT :
					sqlValue.value = new Long(resultSet.getLong(columnIndex));
					break;
				case Types.TINYINT :
					sqlValue.value = new Byte(resultSet.getByte(columnIndex));
					break;
				case Types.INTEGER:
					sqlValue.value = new Integer(resultSet.getInt(columnIndex));
					break;
				case Types.REAL:
					sqlValue.value = new Float(resultSet.getFloat(columnIndex));
					break;
				case Types.DOUBLE:
				case Types.FLOAT:
					sqlValue.value = new Double(resultSet.getDouble(columnIndex));
					break;
				case Types.ARRAY :
					sqlValue.value = resultSet.getArray(columnIndex);
					break;
				case Types.BLOB :
					Blob blob = resultSet.getBlob(columnIndex);
					if (blob != null) {
						// The cast to int assumes the BLOB is shorter than Integer.MAX_VALUE
						// bytes.
						sqlValue.value = blob.getBytes(1, (int) blob.length());
					} else {
						sqlValue.value = null;
					}
					break;
				case Types.CLOB :
					sqlValue.value = resultSet.getClob(columnIndex);
					break;
				case Types.DISTINCT :
					break;
				case Types.REF :
					sqlValue.value = resultSet.getRef(columnIndex);
					break;
				case Types.STRUCT :
				case Types.JAVA_OBJECT :
					sqlValue.value = resultSet.getObject(columnIndex);
					break;
			}

					// Set the value to null, don't incur a null pointer exception
			if (resultSet.wasNull()) {
				sqlValue.value = null;
			}

			// Reads run converters with toJava true, so convertTo is applied.
			return convertJdbcType(sqlValue, columnIndex, typeConverters, true);

		}
	}

	/**
	 * convertTo maps from the JDBC form to the Java form, and convertFrom maps back. A null result
	 * tells the unkeyed lookup that the value was declined.
	 */
	public abstract static class TypeConverter {
		public abstract Object convertTo(Object incomingKey);
		public abstract Object convertFrom(Object incomingKey);
	}

	public abstract static class JdbcTypeConverter extends TypeConverter {
		/**
		 * Set only by subclass constructors that take a key; the no-argument constructors leave it
		 * null, and such a converter applies to any value it accepts.
		 */
		String key;

		public final String getKey() {
			return key;
		}
	}

	public static class SqlDateToDateConverter extends JdbcTypeConverter {

		public SqlDateToDateConverter() {
		}

		public SqlDateToDateConverter(String key) {
			super();
			this.key = key;
		}

		/**
		 * @see com.elnetec.alturadev.application.JdbcUtils.JdbcTypeConverter#convertTo(java.lang.Object)
		 */
		public Object convertTo(Object incomingKey) {
			java.util.Date date = null;
			if ( incomingKey != null ){				
				if ( incomingKey instanceof java.sql.Date ){
					date = new java.util.Date( ((java.sql.Date)incomingKey).getTime() );
				}				
			}
			return date; 
		}
		
		public Object convertFrom(Object incomingKey) {
			java.sql.Date date = null;
			if ( incomingKey != null ){				
				if ( incomingKey instanceof java.util.Date ){
					date = new java.sql.Date( ((java.util.Date)incomingKey).getTime() );
				}				
			}
			return date; 
		}
	}

	public static class SqlTimeToDateConverter extends JdbcTypeConverter {

		public SqlTimeToDateConverter() {
		}

		public SqlTimeToDateConverter(String key) {
			super();
			this.key = key;
		}

		/**
		 * @see com.elnetec.alturadev.application.JdbcUtils.JdbcTypeConverter#convertTo(java.lang.Object)
		 */
		public Object convertTo(Object incomingKey) {
			java.util.Date date = null;
			if ( incomingKey != null ){				
				if ( incomingKey instanceof java.sql.Time ){
					date = new java.util.Date( ((java.sql.Time)incomingKey).getTime() );
				}				
			}
			return date; 
		}
		
		public Object convertFrom(Object incomingKey) {
			java.sql.Time time = null;
			if ( incomingKey != null ){				
				if ( incomingKey instanceof java.util.Date ){
					time = new java.sql.Time( ((java.util.Date)incomingKey).getTime() );
				}				
			}
			return time; 
		}

	}

	public static class SqlTimestampToDateConverter
		extends JdbcTypeConverter {

		public SqlTimestampToDateConverter() {
		}

		public SqlTimestampToDateConverter(String key) {
			super();
			this.key = key;
		}

		/**
		 * @see com.elnetec.alturadev.application.JdbcUtils.JdbcTypeConverter#convertTo(java.lang.Object)
		 */
		public Object convertTo(Object incomingKey) {
			java.util.Date date = null;
			if ( incomingKey != null ){				
				if ( incomingKey instanceof java.sql.Timestamp ){
					date = new java.util.Date( ((java.sql.Timestamp)incomingKey).getTime() );
				}				
			}
			return date; 
		}
		
		public Object convertFrom(Object incomingKey) {
			java.sql.Timestamp timestamp = null;
			if ( incomingKey != null ){				
				if ( incomingKey instanceof java.util.Date ){
					timestamp = new java.sql.Timestamp( ((java.util.Date)incomingKey).getTime() );
				}				
			}
			return timestamp; 
		}
	}

	public static class StringToCharConverter extends JdbcTypeConverter {

		public StringToCharConverter() {
		}

		public StringToCharConverter(String key) {
			super();
			this.key = key;
		}

		/**
		 * @see com.elnetec.alturadev.application.JdbcUtils.JdbcTypeConverter#convertTo(java.lang.Object)
		 */
		public Object convertTo(Object incomingKey) {
			Character charValue = null;
			if ( incomingKey != null ){
				if ( incomingKey instanceof String ){
					String s = (String)incomingKey;
					// An empty string becomes a single space, not null.
					if ( s.length() > 0 ){
						charValue = new Character(s.charAt(0));
					}else{
						charValue = new Character(' ');
					}
				}
			}
			return charValue; 
		}
			
		/**
		 * @see com.elnetec.alturadev.application.JdbcUtils.TypeConverter#convertFrom(java.lang.Object)
		 */
		public Object convertFrom(Object incomingKey) {
			
			String s = null;
			if ( incomingKey != null ){
				if ( incomingKey instanceof Character ){
					s = ((Character) incomingKey).toString(); 
				}
			}
			
			return s;
		}
	}

	/**
	 * Wrappers for storing in a Map.  Not value objects, basically some glue between Synergy collections/entities and SQL
	 * values and types.
	 **/
	public static class SqlValue {
		/**
		 * @param key the key for this database -> java mapping.
		 */
		String key;

		/**
		 * @param value the value that will go into (or out of) the JDBC parameter or result set.
		 */
		Object value;

		/**
		 * @param targetedSqlType the type (expressed as java.sql.Types int constants) that this 
		 * value will be set to in (or taken out of) the JDBC parameter or result set. 
		 */
		int targetedSqlType;

		public SqlValue(String key, Object value, int type) {
			this.key = key;
			this.value = value;
			this.targetedSqlType = type;
		}

		public SqlValue(String key, int value, int type) {
			this(key, new Integer(value), type);
		}

		public SqlValue(String key, float value, int type) {
			this(key, new Float(value), type);
		}

		public SqlValue(String key, short value, int type) {
			this(key, new Short(value), type);
		}

		public SqlValue(String key, double value, int type) {
			this(key, new Double(value), type);
		}

		public SqlValue(String key, long value, int type) {
			this(key, new Long(value), type);
		}

		public SqlValue(String key, char value, int type) {
			this(key, new Character(value), type);
		}

		public SqlValue(String key, boolean value, int type) {
			this(key, new Boolean(value), type);
		}

		public void setValue(Object value) {
			this.value = value;
		}

		public void setValue(int value) {
			setValue(new Integer(value));
		}

		public void setValue(float value) {
			setValue(new Float(value));
		}

		public void setValue(short value) {
			setValue(new Short(value));
		}

		public void setValue(double value) {
			setValue(new Double(value));
		}

		public void setValue(long value) {
			setValue(new Long(value));
		}

		public void setValue(char value) {
			setValue(new Character(value));
		}

		public void setValue(boolean value) {
			setValue(new Boolean(value));
		}
	}

	public static class SqlValueSorter implements Comparator, Serializable {
		public int compare( Object o1, Object o2 ) {
			SqlValue s1 = (SqlValue) o1,
			s2 = (SqlValue) o2;

			// Sorting uses the default-locale Collator, so parameter order follows locale
			// collation rather than plain String ordering.
			return Collator.getInstance().compare(s1.key, s2.key);
		}
	}

	/**
	 * The <code>getInt</code> convenience method retrieves
	 * treated as an <code>int</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  int value of the key 
	 */
	public static int getInt(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		// A value of any type other than Integer throws ClassCastException; only getByte accepts
		// any Number.
		return obj != null ? ((Integer) obj).intValue() : 0;
	}

	/**
	 * The <code>getFloat</code> convenience method retrieves
	 * treated as a <code>float</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  float value of the key 
	 */
	public static float getFloat(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		return obj != null ? ((Float) obj).floatValue() : (float) 0;
	}

	/**
	 * The <code>getShort</code> convenience method retrieves
	 * treated as a <code>short</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  short value of the key 
	 */
	public static short getShort(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		return obj != null ? ((Short) obj).shortValue() : (short) 0;
	}

	/**
	 * The <code>getByte</code> convenience method retrieves
	 * treated as a <code>byte</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  byte value of the key 
	 */
	public static byte getByte(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		return obj != null ? ((Number) obj).byteValue() : (byte) 0;
	}

	/**
	 * The <code>getDouble</code> convenience method retrieves
	 * treated as a <code>double</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  double value of the key 
	 */
	public static double getDouble(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		return obj != null ? ((Double) obj).doubleValue() : (double) 0;
	}

	/**
	 * The <code>getLong</code> convenience method retrieves
	 * treated as a <code>long</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  long value of the key 
	 */
	public static long getLong(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		return obj != null ? ((Long) obj).longValue() : (long) 0;
	}

	/**
	 * The <code>getChar</code> convenience method retrieves
	 * treated as a <code>char</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  char value of the key 
	 */
	public static char getChar(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		return obj != null ? ((Character) obj).charValue() : '\0';
	}

	/**
	 * The <code>getBoolean</code> convenience method retrieves
	 * treated as a <code>boolean</code>.  Returns false if the object was
	 * NULL or wasn't found.
	 *
	 * @param  boolean value of the key 
	 */
	public static boolean getBoolean(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		return obj != null ? ((Boolean) obj).booleanValue() : false;
	}

	/**
	 * The <code>getCharacter</code> convenience method retrieves
	 * treated as a <code>Character</code>.  Returns 0 if the object was
	 * NULL or wasn't found.
	 *
	 * @param  Character value of the key 
	 */
	public static long getCharacter(Map sqlValues, String key) {
		Object obj = sqlValues.get(key);
		// The Character is widened to its numeric code as a long.
		return obj != null ? ((Character) obj).charValue() : (long) 0;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
		
	public static class BigDecimalToBigIntegerConverter extends TypeConverter {

		/**
		 * @see com.elnetec.alturadev.application.JdbcUtils.TypeConverter#convertTo(java.lang.Object)
		 */
		public Object convertTo(Object incomingKey) {
			BigInteger b = null;
			if ( incomingKey != null ){
				if ( incomingKey instanceof java.math.BigDecimal ){
					// toBigInteger drops the fraction, so 12.75 becomes 12.
					b = ((java.math.BigDecimal)incomingKey).toBigInteger();
				}				
			}
			return b; 
		}
			
		/**
		 * @see com.elnetec.alturadev.application.JdbcUtils.TypeConverter#convertFrom(java.lang.Object)
		 */
		public Object convertFrom(Object incomingKey) {
			
			BigDecimal b = null;
			if ( incomingKey != null ){
				if ( incomingKey instanceof BigInteger ){
					b = new BigDecimal( (BigInteger)incomingKey ); 
				}
			}
			
			return b;
		}
	}
	

}

/*
 * Runs JdbcUtils and AlturaStatement against an in-memory H2 table: inserts and an update bind
 * SqlValue lists to the markers, a retrieve and a ResultSetIterator read the rows back with date
 * converters, AlturaStatement shows its SQL with the bound values filled in, and a proxied
 * connection checks that a statement whose binding fails gets closed.
 */
package com.elnetec.alturadev.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnetec.alturadev.application.JdbcUtils.SqlValue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class JdbcUtilsTest {

    /**
     * The varargs are copied into a growable ArrayList, since Arrays.asList alone is fixed-size.
     */
    private static List values(SqlValue... values) {
        return new ArrayList(Arrays.asList(values));
    }

    @Test
    public void updateRetrieveAndIterateRows() throws Exception {
        Date born = new SimpleDateFormat("yyyy-MM-dd").parse("1999-12-31");
        // An H2 mem database lives only while a connection to it is open, so each run starts
        // without the person table.
        try (Connection con = DriverManager.getConnection("jdbc:h2:mem:jdbcutils")) {
            con.createStatement().execute("create table person (id int primary key, name varchar(20), born date)");
            List converters = Arrays.asList(new JdbcUtils.SqlDateToDateConverter("c_born"));
            // keyed in key order: a_id, b_name, c_born bind to the markers 1, 2, 3
            JdbcUtils.update(con, converters, "insert into person (id, name, born) values (?, ?, ?)",
                    values(new SqlValue("c_born", born, Types.DATE), new SqlValue("a_id", 1, Types.INTEGER),
                            new SqlValue("b_name", "Ann", Types.VARCHAR)));
            // Converters may be null; a_id and b_name are listed in reverse but still sort into
            // marker order.
            JdbcUtils.update(con, null, "insert into person (id, name) values (?, ?)",
                    values(new SqlValue("b_name", "Bob", Types.VARCHAR), new SqlValue("a_id", 2, Types.INTEGER)));
            // name takes the first marker and id the second, so the set values bind before the
            // where values.
            JdbcUtils.update(con, null, "update person set name = ? where id = ?",
                    values(new SqlValue("name", "Anna", Types.VARCHAR)), values(new SqlValue("id", 1, Types.INTEGER)), null);

            // The converter is keyed to born, the one date parameter; only row 1 has that date.
            ResultSet found = JdbcUtils.retrieve(con, Arrays.asList(new JdbcUtils.SqlDateToDateConverter("born")),
                    "select name from person where born = ?", values(new SqlValue("born", born, Types.DATE)));
            found.next();
            assertEquals("Anna", found.getString(1));

            final List rows = new ArrayList();
            new JdbcUtils.ResultSetIterator(con.createStatement().executeQuery("select id, name, born from person order by id"),
                    values(new SqlValue("1id", null, Types.INTEGER), new SqlValue("2name", null, Types.VARCHAR),
                            new SqlValue("3born", null, Types.DATE)),
                    new JdbcUtils.SqlDateToDateConverter()) {
                public void processRow(Map row) {
                    rows.add(row.get("1id") + " " + row.get("2name") + " " + row.get("3born"));
                }
            }.iterate();
            // Bob's row was inserted without a born date, so its map value prints as null; Ann's
            // value prints like the Date it was stored from.
            assertEquals(Arrays.asList("1 Anna " + born, "2 Bob null"), rows);

            AlturaStatement statement = new AlturaStatement(con, "select name from person where id = ? and name = ?");
            statement.setInt(1, 2);
            statement.setString(2, "Bob");
            // toString puts the bound values in place of the markers as plain text, without
            // quoting the string.
            assertEquals("select name from person where id = 2 and name = Bob", statement.toString());
            statement.close();
            statement = new AlturaStatement(con, "update person set born = ? where id = ?");
            statement.setDate(1, null);
            statement.setInt(2, 2);
            // A null date shows as NULL, and the update changes exactly Bob's row.
            assertEquals("update person set born = NULL where id = 2", statement.toString());
            assertEquals(1, statement.executeUpdate());
            statement.close();

            final List<PreparedStatement> prepared = new ArrayList<PreparedStatement>();
            // The proxy passes each call on to the real connection and records each
            // PreparedStatement it returns, so the test can inspect the statement retrieve made.
            Connection recording = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] {Connection.class}, (proxy, method, args) -> {
                        Object result = method.invoke(con, args);
                        if (result instanceof PreparedStatement) prepared.add((PreparedStatement) result);
                        return result;
                    });
            try {
                JdbcUtils.retrieve(recording, "select name from person where id = ?",
                        values(new SqlValue("id", "not a number", Types.INTEGER)));
                fail("a query with a bad parameter ran");
            } catch (SQLException expected) {
                assertTrue(prepared.get(0).isClosed());
            }
        }
    }
}

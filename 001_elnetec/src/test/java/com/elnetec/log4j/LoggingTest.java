/*
 * Exercises a socket log server and a logger category with extra levels. The first test runs the
 * server's main on a daemon thread, captures standard output, and waits for the server's text
 * while a client hierarchy sends a warning through a SocketAppender to port 2001. The second test
 * writes a per-host XML configuration into a temporary directory and accepts the client connection
 * itself. It then has the server build and record a hierarchy for the peer address, feeds the
 * socket to a SocketNode and polls the configured log file. The third test checks which messages
 * pass at DEBUG and at TRACE, and how level names are parsed.
 */
package com.elnetec.log4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.net.SocketAppender;
import org.apache.log4j.net.SocketNode;
import org.apache.log4j.spi.RootLogger;
import org.junit.Test;

public class LoggingTest {

    /** A client's own hierarchy whose root sends every event to the server at port. */
    private static Logger client(int port) {
        // A separate Hierarchy keeps the SocketAppender off the default repository that other code
        // in this JVM logs to; its DEBUG root lets the test's WARN and ERROR events through.
        Hierarchy hierarchy = new Hierarchy(new RootLogger(Level.DEBUG));
        hierarchy.getRootLogger().addAppender(new SocketAppender("localhost", port));
        // The name "client" is what the server prints in brackets in the expected output of the
        // first test.
        return hierarchy.getLogger("client");
    }

    /**
     * Polls up to 100 times at 100 ms, about ten seconds in all. The final check counts text that
     * arrived during the last sleep. On timeout it answers false instead of throwing, so the
     * caller's assert reports the failure.
     */
    private static boolean waitFor(ByteArrayOutputStream out, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !out.toString().contains(text); i++) {
            Thread.sleep(100);
        }
        return out.toString().contains(text);
    }

    @Test
    public void serverLogsWhatASocketAppenderSends() throws Exception {
        // The real stdout is restored in the finally block, otherwise later tests would keep
        // writing into this buffer.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With autoflush on, each println reaches the byte buffer at once, so waitFor can see it.
        System.setOut(new PrintStream(out, true));
        try {
            // The server's main is run on its own thread so this test can go on. The thread is a
            // daemon so it does not keep the JVM alive after the tests.
            Thread server = new Thread(() -> LoggingSocketServer.main(new String[0]));
            server.setDaemon(true);
            server.start();
            // The client connects only after the server announces it is accepting, so the
            // connection is not attempted before the server listens.
            assertTrue(waitFor(out, "Waiting to accept a new client."));
            client(2001).warn("event from a client");
            // Passing the captured output as the message shows everything the server printed if
            // the expected line never appears.
            assertTrue(out.toString(), waitFor(out, "WARN  [client] event from a client"));
        } finally {
            System.setOut(stdout);
        }
    }

    @Test
    public void hostFileConfiguresTheClientsHierarchy() throws Exception {
        // The temporary directory holds both the per-host configuration and the log file it names.
        File dir = Files.createTempDirectory("logserver").toFile();
        File log = new File(dir, "host.log");
        String host = InetAddress.getByName("127.0.0.1").getHostName();
        try (FileWriter config = new FileWriter(new File(dir, host + ".xml"))) {
            // ImmediateFlush makes the FileAppender write each event at once, so the polling loop
            // below can read the line without the appender being closed.
            config.write("<!DOCTYPE log4j:configuration SYSTEM 'log4j.dtd'><log4j:configuration xmlns:log4j='http://jakarta.apache.org/log4j/'>"
                + "<appender name='file' class='org.apache.log4j.FileAppender'>"
                + "<param name='File' value='" + log.getPath() + "'/><param name='ImmediateFlush' value='true'/>"
                + "<layout class='org.apache.log4j.PatternLayout'><param name='ConversionPattern' value='%p %m%n'/></layout>"
                + "</appender><root><appender-ref ref='file'/></root></log4j:configuration>");
        }
        // The server is built on the directory but its main loop is not run; the test performs the
        // accept and the hand-off itself.
        LoggingSocketServer server = new LoggingSocketServer(dir);
        try (ServerSocket serverSocket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Logger client = client(serverSocket.getLocalPort());
            Socket socket = serverSocket.accept();
            // configureHierarchy is expected both to return the hierarchy and to store it under
            // the peer address, which the next line checks.
            Hierarchy hierarchy = server.configureHierarchy(socket.getInetAddress());
            assertSame(hierarchy, server.getHierarchyMap().get(socket.getInetAddress()));
            // SocketNode reads the client's serialized events from the socket and logs them into
            // the configured hierarchy on its own thread.
            new Thread(new SocketNode(socket, hierarchy)).start();
            client.error("through the host file");
            // The loop waits, at most about ten seconds, until the log file exists and holds the
            // message.
            for (int i = 0; i < 100 && !(log.exists() && new String(Files.readAllBytes(log.toPath())).contains("through")); i++) {
                Thread.sleep(100);
            }
            // The exact file content proves that the "%p %m%n" layout from the host file was used
            // and that only this one event reached the file.
            assertEquals("ERROR through the host file\n", new String(Files.readAllBytes(log.toPath())));
        }
    }

    @Test
    public void categoryPrintsTraceAndFineAtTheirLevels() {
        // The cast relies on LoggerCategory.getLogger returning a LoggerCategory.
        LoggerCategory logger = (LoggerCategory) LoggerCategory.getLogger("LoggingTest.levels");
        StringWriter out = new StringWriter();
        logger.addAppender(new WriterAppender(new PatternLayout("%p:%m;"), out));
        // With additivity off, only this writer sees the events, so parent appenders cannot add
        // text to the compared output.
        logger.setAdditivity(false);

        // At DEBUG, trace and fine are dropped, so the only output from these three calls is
        // "DEBUG:d1;".
        logger.setLevel(Level.DEBUG);
        logger.trace("t1");
        logger.fine("f1");
        logger.debug("d1");
        // At TRACE all four calls print. The expected string shows that fine is labelled TRACE and
        // finer is labelled DEBUG.
        logger.setLevel(LoggerPriority.TRACE);
        logger.trace("t2");
        logger.fine("f2");
        logger.debug("d2");
        logger.finer("r2");
        assertEquals("DEBUG:d1;TRACE:t2;TRACE:f2;DEBUG:d2;DEBUG:r2;", out.toString());

        assertSame(LoggerPriority.TRACE, LoggerPriority.toLevel("trace"));
        // A null level name is expected to fall back to TRACE, while a standard name such as WARN
        // gives the log4j Level itself.
        assertSame(LoggerPriority.TRACE, LoggerPriority.toLevel(null));
        assertSame(Level.WARN, LoggerPriority.toLevel("WARN"));
    }
}

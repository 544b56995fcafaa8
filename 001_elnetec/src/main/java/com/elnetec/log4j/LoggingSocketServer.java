/*
 * Runs a standalone log4j socket server that receives logging events from remote clients and logs
 * each client's events into a log4j hierarchy chosen for that client. main calls init to parse the
 * port and build the single static server instance, whose constructor configures the server's own
 * logging from a classpath resource. For each accepted connection, main reuses a hierarchy cached
 * for the client address or asks configureHierarchy for one. That method builds a hierarchy from a
 * host-named XML file in the configured directory, or falls back to one shared generic hierarchy
 * created on first use.
 */
package com.elnetec.log4j;

import java.io.File;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Hashtable;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.net.SocketNode;
import org.apache.log4j.spi.RootCategory;
import org.apache.log4j.xml.DOMConfigurator;

public class LoggingSocketServer {
	static String GENERIC = "log4jSocketServer";
	static String CONFIG_FILE_EXT = ".xml";
	protected static LoggerCategory logger = (LoggerCategory) LoggerCategory.getLogger("OptimalJ");

	protected static LoggingSocketServer server;
	protected static int port;
	protected Hashtable hierarchyMap;
	protected org.apache.log4j.Hierarchy genericHierarchy;
	protected File dir;

	public static void main(String[] argv) {
		System.setProperty("log4j.configuration", "log4jSocketServer.xml");
		// This must run before the loop, because the loop reads port and server.
		init("2001", ".");

		try {
			logger.info("Listening on port " + port);
			logger.info("Waiting to accept a new client.");

			ServerSocket serverSocket = new ServerSocket(port);

			while (true) {
				Socket socket = serverSocket.accept();
				InetAddress inetAddress = socket.getInetAddress();

				logger.info("Connected to client at " + inetAddress);

				// Only host-specific hierarchies are cached here, so a client using the generic
				// one goes through configureHierarchy on every connection.
				Hierarchy h = (Hierarchy) server.hierarchyMap.get(inetAddress);

				if (h == null) {
					h = server.configureHierarchy(inetAddress);
				}

				// Each client gets its own thread, and SocketNode logs the events it reads from
				// the socket into h.
				new Thread(new SocketNode(socket, h)).start();
			}
		} catch (BindException e) {
			logger.error("Port " + port + " on this address is already in use. Shutting down...");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void init(String portStr, String dirStr) {
		try {
			port = Integer.parseInt(portStr);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			System.err.println("Could not interpret port number [" + portStr + "].");
		}

		File dir = new File(dirStr);

		// A bad directory is only reported; the server is still built with it.
		if (!dir.isDirectory()) {
			System.err.println("[" + dirStr + "] is not a directory.");
		}

		server = new LoggingSocketServer(dir);
	}

	public Hashtable getHierarchyMap() {
		return hierarchyMap;
	}

	public void setHierarchyMap(Hashtable map) {
		hierarchyMap = map;
	}

	public LoggingSocketServer(File directory) {
		dir = directory;
		hierarchyMap = new Hashtable(11);

		URL u = this.getClass().getClassLoader().getResource("log4jSocketServer.xml");

		DOMConfigurator d = new DOMConfigurator();
		// Configures the repository of the static logger, which is the server's own logging, not
		// any client's.
		d.doConfigure(u, logger.getLoggerRepository());

	}

	public Hierarchy configureHierarchy(InetAddress inetAddress) {
		String s = inetAddress.toString();
		int i = s.indexOf("/");

		if (i == -1) {
			return genericHierarchy();
		}

		// For a client named "host1", the file looked for is host1.xml in dir.
		String key = inetAddress.getHostName();

		File configFile = new File(dir, key + CONFIG_FILE_EXT);

		if (configFile.exists()) {
			// The new root starts at DEBUG, and the host's file can change it.
			Hierarchy h = new org.apache.log4j.Hierarchy(new RootCategory(Level.DEBUG));
			new DOMConfigurator().doConfigure(configFile.getPath(), h);

			hierarchyMap.put(inetAddress, h);

			return h;
		} else {
			return genericHierarchy();

		}
	}

	public Hierarchy genericHierarchy() {
		// Created on first use, then reused by every client without a host-specific file.
		if (genericHierarchy == null) {
			File f = new File(dir, GENERIC + CONFIG_FILE_EXT);

			if (f.exists()) {

				genericHierarchy = new org.apache.log4j.Hierarchy(new RootCategory(Level.DEBUG));
				new DOMConfigurator().doConfigure(f.getPath(), genericHierarchy);
			} else {
				// When log4jSocketServer.xml is absent, clients share the server's default
				// repository.
				genericHierarchy = (org.apache.log4j.Hierarchy) LogManager.getLoggerRepository();
			}
		}

		return genericHierarchy;
	}
}

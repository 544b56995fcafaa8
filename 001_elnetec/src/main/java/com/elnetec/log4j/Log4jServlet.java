/*
 * On initialization, sets the JVM-wide log4j.configuration system property to log4jWEB.xml;
 * requests produce no output.
 */
package com.elnetec.log4j;

import java.io.IOException;

import javax.servlet.GenericServlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class Log4jServlet extends GenericServlet {
	public Log4jServlet() {
	}

	/**
	 * @see javax.servlet.Servlet#service(ServletRequest, ServletResponse)
	 */
	public void service(
		ServletRequest req,
		ServletResponse servletResponse)
		throws javax.servlet.ServletException, IOException {

	}

	public void init() {
		// log4j reads this property when LogManager first initializes, so it takes effect only if
		// log4j is not yet set up.
		System.setProperty("log4j.configuration", "log4jWEB.xml");
	}
}

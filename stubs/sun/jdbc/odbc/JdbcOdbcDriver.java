/*
 * Stand-in for the JDK's old JDBC-ODBC bridge, which no JDK since 8 has. It registers itself when
 * the class loads, accepts jdbc:odbc:<DSN> in any case, and hands the DSN on to the JDBC URL, user
 * and password that odbc.properties on the class path names for it, the role an ODBC data-source
 * setting plays, so the callers name only the DSN.
 */
package sun.jdbc.odbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.toLowerCase().startsWith("jdbc:odbc:");
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String dsn = url.substring("jdbc:odbc:".length()).trim();
        Properties settings = new Properties();
        try (InputStream in = JdbcOdbcDriver.class.getResourceAsStream("/odbc.properties")) {
            if (in == null) {
                throw new SQLException("odbc.properties is not on the class path");
            }
            settings.load(in);
        } catch (java.io.IOException e) {
            throw new SQLException("odbc.properties could not be read", e);
        }
        String target = settings.getProperty(dsn + ".url");
        if (target == null) {
            throw new SQLException("Data source name not found: " + dsn);
        }
        return DriverManager.getConnection(target, settings.getProperty(dsn + ".user"),
                settings.getProperty(dsn + ".password"));
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}

/*
 * Collects the shared string and int values used across the widgets: separators, language and
 * country pairs, resource paths and file extensions, property keys, event topic names, log message
 * templates and INI keys. Fields declared in an interface are implicitly public, static and final,
 * so classes that implement it can use them unqualified, and other code can use them through the
 * interface name.
 */
package org.weldero.widgets.constants;

/**
 * Weldero Widgets Constants.
 */
public interface IWidgetsConstants {

	final String EMPTY = "";
	final String POINT = ".";
	final String COMMA = ",";
	final String COLON = ":";
	final String SEMICOLON = ";";
	final String LF = "\n";
	/**
	 * This is a regular expression for String.split, where a bare "." would match every character;
	 * for example "a.b" splits into "a" and "b".
	 */
	final String SPLIT_point = "\\.";

	final String SLASH = "/";
	final String SPACE = " ";
	final String EQUAL = "=";
	final String LOW_LINE = "_";
	final String MINUS = "-";
	
	final String LANG_ru = "ru";
	final String COUNTRY_RU = "RU";
	
	final String LANG_en = "en";
	final String COUNTRY_EN = "US";
	
	final String LANG_de = "de";
	final String COUNTRY_DE = "DE";

	final int LOG_LEVEL_SQL	= 5;
	final int LOG_LEVEL_OSGi = 6;
	final String ENCODING_UTF8	= "UTF-8";
	final int DIVIDER_SIZE = 6;
	final String RESOURCE_title = "title";
	final String GUI_dir = "gui/";
	final String EXT_xml = ".xml";
	final String dbObject_table = "table";
	final String dbObject_view = "view";
	
	/**
	 * Both templates take the object name through one %s placeholder, as with String.format.
	 */
	final String LOG_MSG_create = "DB Object '%s' was created";
	final String LOG_MSG_register = "DB Object '%s' was registered";
	
	final String RESOURCES_props = "properties/props";
	final String EXT_properties = ".properties";
	final String DIR_config = "configuration/";
	final String PROP_locale = "locale";
	final String PROP_connect = "connect";
	final String PROP_container = "container";
	
	final String PROP_guimode = "guimode";
	final String PROP_panel = "panel";
	
	final String PROP_start = "starttime";
	final String GUIMode_jpanel = "jpanel";
	final String GUIMode_jdialog = "jdialog";

	final String BUNDLE_id = "bundle.id";
	final String BUNDLE_SN = "bundle.symbolicName";
	final String BUNDLE_VERSION = "bundle.version";
	
	/**
	 * Topics come in request and response pairs, except the locale and connect topics, which have
	 * only one name each.
	 */
	final String EVENT_locale = "weldero/LocaleEvent";
	final String EVENT_connect = "weldero/DBConnect";
	final String EVENT_start_req = "weldero/StartTime/Request";
	final String EVENT_start_resp = "weldero/StartTime/Response";
	
	final String CONTAINER_req = "weldero/Container/Request";
	final String CONTAINER_resp = "weldero/Container/Response";
	
	final String EVENT_mode_req = "weldero/GuiMode/Request";
	final String EVENT_mode_resp = "weldero/GuiMode/Response";
	
	final String EVENT_pnl_req = "weldero/Panel/Request";
	final String EVENT_pnl_resp = "weldero/Panel/Response";

	/**
	 * These fragments are appended to a log line; the two %s placeholders in the property template
	 * take the property name and its value.
	 */
	final String LOG_EVENT_topic = " get event on topic : ";
	final String LOG_EVENT_prop = " : propertyName (%s) = %s";
	final String LOG_EVENT_send = " : send '%s'";
	
	
	final String INI_page_records = "page.records";
	final String INI_date_format = "date.format";
	final String INI_money_format = "money.format";
	/**
	 * Swing renders label and cell text that starts with "<html>" as HTML, so this prefix turns
	 * bold header or label text back to normal weight.
	 */
	final String SPAN_normal = "<html><span style=\"font-weight:normal\">"; 

	
	//// Toolbar
	final String TOOLBAR_stub = "<?xml version=\"1.0\" encoding=\"UTF-8\"?> <root name=\"root\" rollover=\"true\" borderpainted=\"true\"> <toolbar></toolbar></root>";
}

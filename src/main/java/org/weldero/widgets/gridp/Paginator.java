/*
 * Builds a navigation toolbar with first and previous buttons, an editable page number field, next
 * and last buttons, and a summary label, loading its texts from a resource bundle by locale. All
 * buttons share one listener, which maps a button's name back to its ITEMS entry and calls the
 * matching IPaginator method; pressing Enter in the page field requests that page. The
 * PaginatorConfig given through setConfig is shared with the grid and drives both the page field
 * and the summary, so setText must run again after the grid changes its counts.
 */
package org.weldero.widgets.gridp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.weldero.widgets.numberfields.IntegerField;

/**
 * Paginator.<br>
 * Toolbar with navigation buttons, current page field and records summary.
 */
public class Paginator extends JToolBar {
	private static final long serialVersionUID = 1L;

	// callback clazz of parent IPaginator interface
	private IPaginator callback = null;
	// current page index text field
	private IntegerField page = null;
	// summary messages label
	private JLabel lblRecords = null;
	// configuration
	private PaginatorConfig pageconf = null;
	// index of current page item in ITEMS array
	private final int PAGE_IDX = 2;
	// array of buttons
	private final String[][] ITEMS = {
		{"first", "images/first.png"},
		{"prev", "images/prev.png"},
		{null, null},
		{"next", "images/next.png"},
		{"last", "images/last.png"},
	};
	
	private ResourceBundle resources = null;
	private final String RESOURCES = "properties/paginator";
	/**
	 * Prefix that makes the label render the summary as HTML in normal weight.
	 */
	private final String HTML_records = "<html><span style=\"font-weight:normal;\">";
	/**
	 * Format templates read from the bundle: the pages template takes start, end, total records
	 * and pages; the page template takes records and pages.
	 */
	private String TEMPL_empty = null;
	private String TEMPL_page = null;
	private String TEMPL_pages = null;

	private final String EMPTY = "";
	
	private final String LOCALE_ru = "ru";
	private final String HTML_space = "<html>";

	private final String TEMPL_empty_key = "paginator.empty";
	private final String TEMPL_page_key = "paginator.page";
	private final String TEMPL_pages_key = "paginator.pages";
	
	public Paginator(IPaginator callback){
		this.callback = callback;
		this.setBackground(new Color(240, 240, 240));
		this.setMargin( new Insets( -1, 0, -1, 0 ) );
		// Loads the Russian bundle before any component exists; setText returns early here because
		// pageconf and lblRecords are still null.
		setLocale(new Locale(LOCALE_ru));
		this.setBorderPainted( true );
		this.setRollover(true);
		this.setFloatable(false);
		// set navigation elements like buttons
        for (int i = 0; i < ITEMS.length; i++) {
        	// Entry PAGE_IDX becomes the page field instead of a button, so the order is first,
        	// prev, page, next, last.
        	if(i!=PAGE_IDX){
        		this.add(createButton(i));	
        	} else {	// page number
	    		page = new IntegerField();    			
	    		Dimension dim = new Dimension( 40, 20 );
	    		page.setSize( dim );
	    		page.setMaximumSize( dim );
	    		page.setPreferredSize( dim );
	    		page.setHorizontalAlignment(SwingConstants.CENTER);
	    		this.add(page);
	            page.addKeyListener(new KeyListener(){
					public void keyPressed(KeyEvent kevent) {
						if(kevent.getKeyCode()==KeyEvent.VK_ENTER){
							int num = 0;
							try{
								// Text that is not a number leaves num at 0, which fails the range
								// check, so nothing happens.
								num = Integer.valueOf(page.getText().trim());
							} catch(Exception e){ }
							// Only pages from 1 to the page count are requested; with 3 pages,
							// typing 4 or 0 is ignored.
							if(pageconf!=null && num>=1 && num<=pageconf.getPages()){
								callback.selectPage(num);
							}
						}
					}
					public void keyReleased(KeyEvent kevent) { }
					public void keyTyped(KeyEvent kevent) { }
	            });
}
		}
        // label about records
        lblRecords = new JLabel(EMPTY);
        // Adds a label with no visible text between the navigation items and the summary.
        this.add(new JLabel(HTML_space));
        this.add(lblRecords);
	}
	/**
	 * loads image from class path resource
	 * @param name
	 */
    private ImageIcon getImage(String name) {
        ImageIcon image = null;
        try {
        	// If the icon can't be built, the error is printed and null is returned, which leaves
        	// the button without an icon.
        	image = new ImageIcon( getClass().getClassLoader().getResource(name));
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return image;
    }       
    /**
     * creates buttons by idx item.
     * @param idx index of item in ITEMS
     */
    private JButton createButton(int idx){
		JButton button = new JButton();
        button.addActionListener(listener);
        // The name is the key the shared listener matches against ITEMS.
        button.setName(ITEMS[idx][0]);
        button.setIcon(getImage(ITEMS[idx][1]));
		button.setBorderPainted(false);
        button.setSize(12,12);
        return button;
    }
    /**
     * sets locale by locale.<br>
     * reloads ResourceBundle.
     */
	@Override
	public void setLocale(Locale locale) {
		// getBundle falls back along the usual locale chain and throws when no bundle matches;
		// afterwards the label is redrawn with the new templates.
		resources = ResourceBundle.getBundle(RESOURCES, locale);
		if(resources!=null){
			TEMPL_empty = resources.getString(TEMPL_empty_key);
			TEMPL_page = resources.getString(TEMPL_page_key);
			TEMPL_pages = resources.getString(TEMPL_pages_key);
			setText();
		}
	}
	/**
	 * sets configuration.<br>
	 * needs to recalculate and update
	 * current page values, summary paginator info.
	 */
	public void setConfig(PaginatorConfig pageconf){
		this.pageconf = pageconf;
		// A page of 0 or less means there is no current page, so the field is cleared and
		// disabled.
		if(pageconf.getPage()>0){
			page.setText(String.valueOf(pageconf.getPage()));
			page.setEnabled(true);
		} else {
			page.setText(EMPTY);
			page.setEnabled(false);
		}
		setText();
	}
	/**
	 * configuration of paginator component.<br>
	 * @return current paginator configuration
	 */
	public PaginatorConfig getConfig(){
		return pageconf;
	}
	/**
	 * generates information about records and pages. 
	 */
	public void setText(){
		if(pageconf==null || lblRecords==null)
			return;
		String comment = EMPTY;
		// Chooses among three summaries: empty, a single page, or a range. For example, on page 2
		// with 10 per page and 7 rows loaded, start = 11 and end = 17. If none of the cases
		// applies, the label keeps only the HTML prefix.
		if(pageconf.getRecords_max()==0){
			comment = TEMPL_empty;
		} else if(pageconf.getPages()==1){
			comment = String.format(TEMPL_page, pageconf.getRecords_max(), pageconf.getPages());
		} else if(pageconf.getPage()>0 && pageconf.getRecordsCount()>0){
			// begin records idx
			int start = (pageconf.getPage()-1)*pageconf.getPage_records()+1;
			// end records idx
			int end = start + pageconf.getRecordsCount() - 1;
			comment = String.format(TEMPL_pages, start, end, pageconf.getRecords_max(), pageconf.getPages());
		}
		lblRecords.setText(HTML_records+comment);
	}
	
	/**
	 * Event listeners selected item of paginator toolbar,
	 * calls parents operation to navigate.
	 */
	ActionListener listener = new ActionListener(){
		public void actionPerformed (ActionEvent event){
			JButton button = (JButton) event.getSource();

			// Looks the button up by name, ignoring case; the page field's null entry is skipped.
			int idx = -1;
			for (int i = 0; i < ITEMS.length; i++) {
				if(ITEMS[i][0]!=null && ITEMS[i][0].equalsIgnoreCase(button.getName())){
					idx = i;
					break;
				}
			}
			if(idx==-1)
				return;
			
			if(callback==null || pageconf==null)
				return;
			switch(idx){
				// First is sent only when the current page is past 1, and last only when it is
				// before the last page. Prev and next are always forwarded, so the callback must
				// handle the bounds.
				case 0:
					if (pageconf.getPage() > 1) {
						callback.selectFirst();
					}
					break;
				case 1:
					callback.selectPrev();
					break;
				case 3:
					callback.selectNext();
					break;
				case 4:
					if (pageconf.getPage() < pageconf.getPages()) {
						callback.selectLast();
					}
					break;
			}
		}
	};
}

package org.weldero.widgets.treetable;

import java.lang.reflect.Field;

public class ObjectNode {
    /*
     * Node's main attributes are parent and children.
     * A record object is kept to allow additional information
     * attached to the node in the user object
     * 
     */
    private Object record;
    private ObjectNode parent;		
    private ObjectNode[] children;	

	/* 
	 * All fields are object and unknown class because
	 * ObjectNode is supposed to be generic
	 * Fields we take care of in our class are stored in 
	 * fieldName and fieldLeaf 
	 */
	private String fieldName;		//name of the record field giving the node's String value
	private String fieldLeaf;		//name of the Boolean record field telling whether the node is a leaf

    public ObjectNode( final Object record ) {
    	this( null, record );
    }

    public ObjectNode( final ObjectNode parent, final Object record ) {
        this.parent = parent;
        this.record = record;
        // Starts with an empty array rather than null, so children can be iterated without a null
        // check.
        this.setChildren( new ObjectNode[0] );
    }
    
	public void setSignificantFields( final String fldName, final String fldLeaf ) {
    	fieldName = fldName;
    	fieldLeaf = fldLeaf;
    }
 
    public Object getRecord() {
        return this.record;
    }

    public void setParent( final ObjectNode parent ) {
        this.parent = parent;
    }

    public ObjectNode getParent() {
        return this.parent;
    }

    public void setChildren( final ObjectNode[] children ) {
    	this.children = children;
    }
    
    public ObjectNode[] getChildren() {
    	return this.children;
    }
    
	// Reads a declared field of the record by reflection; null when missing or inaccessible
	private Object getFieldValue( final String fldName ) {
		Object object = null;
		
		if (fldName==null)
			return null;
		
		try { 
			final Class<?> theClass = this.record.getClass();
			// Only fields declared on the record's own class are found; inherited fields count as
			// missing.
			final Field field = theClass.getDeclaredField( fldName );
		 		// Lets private record fields be read.
		 		field.setAccessible( true );
				object = field.get( this.record );
				} catch (NoSuchFieldException noSuchFieldException ) {
				} catch (IllegalAccessException illegalAccessException ) {
				}
		
		return object;
	}
	 
    public boolean isLeaf() {
    	final Object leaf = this.getFieldValue( this.fieldLeaf );
    	// The leaf field must hold a Boolean, else the cast fails. No field name, no such field or
    	// a null value makes the node a leaf.
    	if ( leaf != null )
    		return (Boolean) leaf;
    	return true;
    }
       
    @Override
    public String toString() {
    	final Object value = getFieldValue( this.fieldName );
    	// The name field must hold a String, else the cast fails; a missing value yields null.
    	if ( value != null )
    		return (String) value;
    	return null;
    }
    
}

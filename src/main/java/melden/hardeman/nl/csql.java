/*
 * Represents one table row as an ordered list of named cproperty fields and runs SQL through the
 * shared database object in _modsupport._gapp. The field list is filled in one of two ways: by
 * hand (_addveld, _initialiseprops) to build insert and update text, or from a cursor, where
 * _executesqlselect runs the query and loads row 0, and _movenext with _eof then walks the rows,
 * reloading the fields at each step. Each execute method opens the database, runs one statement,
 * reads any follow-up value and closes it again. A select leaves the database open until _close.
 * _initialize must run first so that the field list exists.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class csql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Loaded once by reflection from the first instance and shared by all later instances.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.csql");
            
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", csql.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Fields in insertion or column order; _sqlinsert and _sqlupdate emit the columns in this same
 * order.
 */
public anywheresoftware.b4a.objects.collections.List _velden = null;
public String _tabelnaam = "";
/**
 * Text appended verbatim after the set clause in _sqlupdate.
 */
public String _where = "";
/**
 * Index of the current cursor row; it equals the row count once _movenext has passed the last row.
 */
public long _mposition = 0L;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
public melden.hardeman.nl.main _main = null;
public melden.hardeman.nl.frmcamera _frmcamera = null;
public melden.hardeman.nl.frmenquete _frmenquete = null;
public melden.hardeman.nl.frmfileviewer _frmfileviewer = null;
public melden.hardeman.nl.frmfotoview _frmfotoview = null;
public melden.hardeman.nl.frmhelp _frmhelp = null;
public melden.hardeman.nl.frminstellingen _frminstellingen = null;
public melden.hardeman.nl.frmkiesenquete _frmkiesenquete = null;
public melden.hardeman.nl.frmopvolgen _frmopvolgen = null;
public melden.hardeman.nl.frmregistreer _frmregistreer = null;
public melden.hardeman.nl.frmuploadbestanden _frmuploadbestanden = null;
public melden.hardeman.nl.frmuploadmachineklacht _frmuploadmachineklacht = null;
public melden.hardeman.nl.frmzoeken _frmzoeken = null;
public melden.hardeman.nl.modcamera _modcamera = null;
public melden.hardeman.nl.moddate _moddate = null;
public melden.hardeman.nl.moderrors _moderrors = null;
public melden.hardeman.nl.modhardeman _modhardeman = null;
public melden.hardeman.nl.modimage _modimage = null;
public melden.hardeman.nl.modmain _modmain = null;
public melden.hardeman.nl.modnet _modnet = null;
public melden.hardeman.nl.modsupport _modsupport = null;
public melden.hardeman.nl.moduisupport _moduisupport = null;
public melden.hardeman.nl.sizetofit _sizetofit = null;
public melden.hardeman.nl.starter _starter = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;
public String  _addveld(String _naam,String _waarde,String _dbtype) throws Exception{
melden.hardeman.nl.cproperty _prop = null;
String _xwaarde = "";
_prop = new melden.hardeman.nl.cproperty();
_xwaarde = "";
_xwaarde = _waarde;
// Only the date type is converted; values of every other type are stored exactly as given.
if ((_dbtype).equals(_modsupport._datatypedate)) { 
// Dates given as text are stored as a number
if (__c.Not(__c.IsNumber(_xwaarde))) { 
_xwaarde = BA.NumberToString(_modsupport._convertparametertodate(getActivityBA(),_waarde));
 };
 };
_prop._initialize(ba,_naam,_xwaarde);
_prop._dbtype = _dbtype;
_velden.Add((Object)(_prop));
return "";
}
public String  _addveldenvancursor() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rv = null;
 int _x = 0;
melden.hardeman.nl.cproperty _prop = null;
_rv = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection targets the underlying cursor so that getType(column) can be called on it below.
_rv.Target = (Object)(_mcursor.getObject());
// Clearing ensures the list holds only the current row's columns and not those of the previous
// row.
if (_velden.IsInitialized()) { 
_velden.Clear();};
{
final int step4 = 1;
// The limit is the column count minus one: with 3 columns x runs 0, 1, 2, and with 0 columns the
// limit is -1 and the loop body never runs.
final int limit4 = (int) (_mcursor.getColumnCount()-1);
_x = (int) (0) ;
for (;(step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4) ;_x = ((int)(0 + _x + step4))  ) {
_prop = new melden.hardeman.nl.cproperty();
_prop._initialize(ba,_mcursor.GetColumnName(_x),"");
// Column type as reported by the cursor: null, integer, float, string, blob
switch (BA.switchObjectToInt(_rv.RunMethod2("getType",BA.NumberToString(_x),"java.lang.int"),0,1,2,3,4)) {
case 0: {
// A SQL NULL becomes the literal text "null", typed as a string.
_prop._waarde = "null";
_prop._dbtype = _modsupport._datatypestring;
 break; }
case 1: {
// Integer values are read as long and kept as their text form, for example 42 becomes "42".
_prop._waarde = BA.NumberToString(_mcursor.GetLong2(_x));
_prop._dbtype = _modsupport._datatypeinteger;
 break; }
case 2: {
_prop._waarde = BA.NumberToString(_mcursor.GetDouble2(_x));
_prop._dbtype = _modsupport._datatypedecimal;
 break; }
case 3: {
_prop._waarde = _mcursor.GetString2(_x);
_prop._dbtype = _modsupport._datatypestring;
 break; }
// Blob columns keep the empty value set by _initialize and are typed as string.
case 4: {
_prop._dbtype = _modsupport._datatypestring;
 break; }
}
;
_velden.Add((Object)(_prop));
 }
};
return "";
}
public int  _autonummerveld() throws Exception{
String _q = "";
_q = "Select last_insert_rowid()";
// Does not open the database itself, so it only gives a meaningful id while the connection of a
// just-run insert is still open. The text result is parsed as a double and truncated, for example
// "17" gives 17.
return (int)(Double.parseDouble(_modsupport._gapp._getsql().ExecQuerySingleResult(_q)));
}
public String  _class_globals() throws Exception{
_velden = new anywheresoftware.b4a.objects.collections.List();
_tabelnaam = "";
_where = "";
_mposition = 0L;
// A fresh cursor wrapper stays uninitialized until _executesqlselect assigns one, which is why
// _close checks IsInitialized.
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public String  _clearvelden() throws Exception{
_velden.Clear();
return "";
}
public String  _close() throws Exception{
if (_mcursor.IsInitialized()) { 
_mcursor.Close();};
// Also closes the database that _executesqlselect left open.
_modsupport._gapp._closedatabase();
return "";
}
public boolean  _eof() throws Exception{
// True when the query had no rows, or when the position has reached the row count. For example,
// with 3 rows, _movenext from position 2 sets the position to 3, and eof becomes true.
return _mposition==_mcursor.getRowCount() || _mcursor.getRowCount()==0;
}
public String  _executesql(String _sql) throws Exception{
_modsupport._gapp._opendatabase();
_modsupport._gapp._getsql().ExecNonQuery(_sql);
_modsupport._gapp._closedatabase();
return "";
}
public int  _executesqlenreturnautonummer(String _sql) throws Exception{
String _q = "";
int _n = 0;
try {
_modsupport._gapp._opendatabase();
_modsupport._gapp._getsql().ExecNonQuery(_sql);
// The rowid is read on the same open connection before closing, because last_insert_rowid refers
// to the latest insert on that connection.
_q = "Select last_insert_rowid()";
_n = (int)(Double.parseDouble(_modsupport._gapp._getsql().ExecQuerySingleResult(_q)));
_modsupport._gapp._closedatabase();
return _n;
 } 
       catch (Exception e) {
			// On failure the exception is recorded and 0 is returned.
			ba.setLastException(e);
_modsupport._gapp._closedatabase();
 };
// Reached only when a step inside the try failed; by then the database has been closed.
return 0;
}
public int  _executesqlenreturnrowsaffected(String _sql) throws Exception{
String _q = "";
int _n = 0;
_modsupport._gapp._opendatabase();
_modsupport._gapp._getsql().ExecNonQuery(_sql);
// changes() counts the rows touched by the latest statement on this connection, so it must run
// before the close below.
_q = "select changes() as xval";
_n = (int)(Double.parseDouble(_modsupport._gapp._getsql().ExecQuerySingleResult(_q)));
_modsupport._gapp._closedatabase();
return _n;
}
public String  _executesqlselect(String _sql) throws Exception{
_modsupport._gapp._opendatabase();
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _modsupport._gapp._getsql().ExecQuery(_sql));
// With zero rows the fields keep their earlier content and the position is not reset; _eof still
// returns true because the row count is 0.
if (_mcursor.getRowCount()>0) { 
_mposition = (long) (0);
_mcursor.setPosition((int) (_mposition));
_addveldenvancursor();
 };
return "";
}
/**
 * The map is emptied or created first, then gets column 0 of every row as a long key and column 1
 * as a string value; a repeated key keeps the value of the later row.
 */
public String  _filllistmapwithquery(anywheresoftware.b4a.objects.collections.Map _map,String _query) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
long _x = 0L;
if (_map.IsInitialized()) { 
_map.Clear();}
else {
_map.Initialize();};
_modsupport._gapp._opendatabase();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _modsupport._gapp._getsql().ExecQuery(_query));
if (_cur.getRowCount()>0) { 
{
final long step5 = 1;
final long limit5 = (long) (_cur.getRowCount()-1);
_x = (long) (0) ;
for (;(step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5) ;_x = ((long)(0 + _x + step5))  ) {
_cur.setPosition((int) (_x));
_map.Put((Object)(_cur.GetLong2(((int) (0)))),(Object)(_cur.GetString2(((int) (1)))));
 }
};
 };
_cur.Close();
_modsupport._gapp._closedatabase();
return "";
}
public melden.hardeman.nl.cproperty  _getveld(String _naam) throws Exception{
melden.hardeman.nl.cproperty _prop = null;
anywheresoftware.b4a.BA.IterableList group11;
int index11;
int groupLen11;
group11 = _velden;
index11 = 0;
groupLen11 = group11.getSize();
while (index11 < groupLen11) {
_prop = (melden.hardeman.nl.cproperty)(group11.Get(index11));
index11++;
// Matching ignores case and the first matching field wins, so "NAAM" finds a field named "Naam".
if ((_prop._naam.toLowerCase()).equals(_naam.toLowerCase())) { 
return _prop;
 };
 }
;
// A missing name is only logged; callers receive null and must check it.
__c.LogImpl("115794182",_naam+" kon niet worden gevonden.",0);
return (melden.hardeman.nl.cproperty)(__c.Null);
}
/**
 * Appends one empty-valued field for each name after any existing fields, without checking for
 * duplicates.
 */
public String  _initialiseprops(String[] _props) throws Exception{
String _p = "";
melden.hardeman.nl.cproperty _prop = null;
String[] group18;
int index18;
int groupLen18;
group18 = _props;
index18 = 0;
groupLen18 = group18.length;
while (index18 < groupLen18) {
_p = group18[index18];
index18++;
_prop = new melden.hardeman.nl.cproperty();
_prop._initialize(ba,_p,"");
_velden.Add((Object)(_prop));
 }
;
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// This runs after innerInitialize because the class globals replace _velden with a new,
// uninitialized List.
_velden.Initialize();
return "";
}
public String  _movenext() throws Exception{
// From the last row (count minus 1) the position becomes count and no fields are reloaded; once
// the position equals count, further calls change nothing.
if (_mposition<_mcursor.getRowCount()) { 
_mposition = (long) (_mposition+1);
if (_mposition<_mcursor.getRowCount()) { 
_mcursor.setPosition((int) (_mposition));
_addveldenvancursor();
 };
 };
return "";
}
/**
 * Builds the column list and value list in one pass over the fields. For example, fields Id and
 * Naam on table T give "insert into T ( Id, Naam) values (" followed by each field's _sqlwaarde,
 * comma-separated, and ")". With no fields the result is only ") values ()".
 */
public String  _sqlinsert() throws Exception{
String _q = "";
String _velden1 = "";
String _waarden = "";
melden.hardeman.nl.cproperty _prop = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_q = "";
_velden1 = "";
_waarden = "";
group2 = _velden;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_prop = (melden.hardeman.nl.cproperty)(group2.Get(index2));
index2++;
if (_velden1.equals("")) { 
_velden1 = "insert into "+_tabelnaam+" ( ";
 }else {
_velden1 = _velden1+", ";
 };
_velden1 = _velden1+_prop._naam;
if (_waarden.equals("")) { 
_waarden = _prop._sqlwaarde();
 }else {
_waarden = _waarden+","+_prop._sqlwaarde();
 };
 }
;
_q = _velden1+") values ("+_waarden+")";
return _q;
}
/**
 * Gives "update T set  a=va,  b=vb " followed by _where. _where is appended as given, so it must
 * carry its own where keyword to limit the rows.
 */
public String  _sqlupdate() throws Exception{
String _q = "";
melden.hardeman.nl.cproperty _prop = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_q = "";
group2 = _velden;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_prop = (melden.hardeman.nl.cproperty)(group2.Get(index2));
index2++;
if (_q.equals("")) { 
_q = _q+"update "+_tabelnaam+" set ";
 }else {
_q = _q+", ";
 };
_q = _q+" "+_prop._naam+"="+_prop._sqlwaarde();
 }
;
_q = _q+" "+_where;
return _q;
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then answers SubNotFound for any name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
	}
}

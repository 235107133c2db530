/*
 * Holds the order-type, barcode, dispatch-group, delivery-type and machine-group codes as static
 * fields that _process_globals fills in, and maps between those codes and display text. Order
 * numbers go both ways: _formatordernr turns a type code and a number into text via
 * _prefixordernr, and _splitsordernr parses typed text back into a type code and an int through
 * by-reference holder objects. The description lookups _getomsordersoort and _getomsexpeditiegroep
 * feed the list builders _getdomeinordersoorten and _getexpeditiegroepbyoms. Every lookup compares
 * against the static fields, so _process_globals must have run before any other call here.
 */
package melden.hardeman.nl;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.Arrays;

public class modhardeman {
/**
 * Shared instance whose _modsupport reference _formatordernr reads; the static methods here go
 * through it rather than through an instance of their own.
 */
private static modhardeman mostCurrent = new modhardeman();
/**
 * Order type codes, holding their declared defaults until _process_globals assigns them;
 * _getomsordersoort, _prefixordernr and _splitsordernr all switch on these values.
 * _ordersoortofferteprefixc is matched only as an input prefix in _splitsordernr.
 */
public static String _ordersoortgewoonc = "";
public static String _ordersoortklusc = "";
public static String _ordersoortbijzonderc = "";
public static String _ordersoortberekeningc = "";
public static String _ordersoortplantekeningc = "";
public static String _ordersoorthandelc = "";
public static String _ordersoortvrijc = "";
public static String _ordersoortvoorraadc = "";
public static String _ordersoortofferteprefixc = "";
public static String _ordersoortinvesteringc = "";
public static String _ordersoortcontractc = "";
public static String _ordersoortalgemeenc = "";
public static String _ordersoortbeplatingswinkelc = "";
public static String _ordersoorthekwerkenc = "";
public static String _ordersoortbuiskoppelc = "";
public static String _ordersoortmaakjemeubelc = "";
public static String _ordersoortmagazijnc = "";
public static String _ordersoortrestpartijc = "";
public static String _ordersoortsubbouwc = "";
public static String _barcodeprefixcoilc = "";
public static String _barcodeprefixcoillocatiec = "";
public static String _barcodeprefixoveriglocatiec = "";
public static String _barcodeprefixcoilbokc = "";
public static String _barcodeprefixmachinec = "";
public static String _barcodeprefixstapelc = "";
/**
 * Numeric dispatch-group ids; _getbarcodeprefix, _getomsexpeditiegroep and _getexpeditiegroepen
 * select on them, so changing a value in _process_globals changes which incoming id each lookup
 * recognises.
 */
public static int _expeditiegroepmagazijnrogier = 0;
public static int _expeditiegroepmagazijnpeter = 0;
public static int _expeditiegroepmagazijnpeterg = 0;
public static int _expeditiegroepmagazijnpeterh = 0;
public static int _expeditiegroepmagazijnpeteri = 0;
public static int _expeditiegroepmagazijnpeterj = 0;
public static int _expeditiegroepkozijnen = 0;
public static int _expeditiegroepzetterij = 0;
public static int _expeditiegroepc300bekend = 0;
public static int _expeditiegroephoutenlichtcassettes = 0;
public static int _expeditiegroepc300overig = 0;
/**
 * Delivery type ids and, below, internal move codes and machine group ids; like the others, they
 * are set only in _process_globals.
 */
public static int _typeleveringterugladenvrijadresc = 0;
public static int _typeleveringviamonteurc = 0;
public static int _typeleveringbezorgenklantc = 0;
public static int _typeleveringafhalenklantc = 0;
public static int _typeleveringonbepaaldc = 0;
public static int _typeleveringterugladenklantc = 0;
public static String _internverplaatscodemoleculenc = "";
public static String _internverplaatscodegeneratorc = "";
public static String _internverplaatscodecontainerc = "";
public static String _internverplaatscodebouwc = "";
public static String _internverplaatscodemaboaanmeldenc = "";
public static String _internverplaatscodemaboexpeditiec = "";
public static int _machinegroepbokken = 0;
public static int _machinegroepcontainersgroot = 0;
public static int _machinegroepcontainersmini = 0;
public Common __c = null;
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
public melden.hardeman.nl.modimage _modimage = null;
public melden.hardeman.nl.modmain _modmain = null;
public melden.hardeman.nl.modnet _modnet = null;
public melden.hardeman.nl.modsupport _modsupport = null;
public melden.hardeman.nl.moduisupport _moduisupport = null;
public melden.hardeman.nl.sizetofit _sizetofit = null;
public melden.hardeman.nl.starter _starter = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Always throws, so callers must use the static members rather than an object for this module.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Bouw ("-") and Handel ("O") numbers come back as bare digits, or as "" when modsupport._isniets
 * reports true for the number; every other type gets the _prefixordernr prefix in front. Example:
 * type "W" with 1234 gives "BW" + "1234" = "BW1234"; type "K" has no case in _prefixordernr, so
 * the code itself is used and the result is "K1234".
 */
public static String  _formatordernr(anywheresoftware.b4a.BA _ba,String _ordersoort,int _ordernr) throws Exception{
if ((_ordersoort).equals(_ordersoortgewoonc) || (_ordersoort).equals(_ordersoorthandelc)) { 
if (mostCurrent._modsupport._isniets(_ba,_ordernr)) { 
if (true) return "";}
else {
if (true) return BA.NumberToString(_ordernr);};}
else {
if (true) return _prefixordernr(_ba,_ordersoort)+BA.NumberToString(_ordernr);};
return "";
}
/**
 * BA.switchObjectToInt returns the position of the first listed value equal to the group, which
 * picks the case, and -1 when nothing matches, which lands in default. Groups outside the eight
 * listed, such as the wood/light-cassette and both C300 groups, yield "".
 */
public static String  _getbarcodeprefix(anywheresoftware.b4a.BA _ba,int _expeditiegroep) throws Exception{
switch (BA.switchObjectToInt(_expeditiegroep,_expeditiegroepmagazijnrogier,_expeditiegroepmagazijnpeter,_expeditiegroepmagazijnpeterg,_expeditiegroepmagazijnpeterh,_expeditiegroepmagazijnpeteri,_expeditiegroepmagazijnpeterj,_expeditiegroepkozijnen,_expeditiegroepzetterij)) {
case 0: {
if (true) return "XB";
 break; }
case 1: {
if (true) return "XM";
 break; }
case 2: {
if (true) return "XG";
 break; }
case 3: {
if (true) return "XH";
 break; }
case 4: 
case 5: {
if (true) return "XI";
 break; }
case 6: {
if (true) return "XN";
 break; }
case 7: {
if (true) return "XE";
 break; }
default: {
if (true) return "";
 break; }
}
;
return "";
}
/**
 * Only four types are offered: Bouw, Handel, Beplatingswinkel and Buiskoppelen. After
 * _process_globals has run, the result is "-|Bouw;O|Handel;W|Beplatingswinkel;L|Buiskoppelen".
 */
public static String  _getdomeinordersoorten(anywheresoftware.b4a.BA _ba) throws Exception{
Object[] _ordersoorten = null;
String _sret = "";
Object _ordersoort = null;
_ordersoorten = new Object[]{(Object)(_ordersoortgewoonc),(Object)(_ordersoorthandelc),(Object)(_ordersoortbeplatingswinkelc),(Object)(_ordersoortbuiskoppelc)};
_sret = "";
// Builds "code|description" pairs separated by ';'
{
final Object[] group4 = _ordersoorten;
final int groupLen4 = group4.length
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_ordersoort = group4[index4];
// The separator is added only before the second and later pairs, so the result has no leading or
// trailing ';'.
if ((_sret).equals("") == false) { 
_sret = _sret+";";};
_sret = _sret+BA.ObjectToString(_ordersoort)+"|"+_getomsordersoort(_ba,BA.ObjectToString(_ordersoort));
 }
};
if (true) return _sret;
return "";
}
/**
 * Reverse of _getomsexpeditiegroep, but it scans only the six warehouse groups from
 * _getexpeditiegroepen, in their list order, and compares with exact, case-sensitive equals.
 * "Magazijn G" returns 181; "Zetterij" has a description but is not in that list, so it returns
 * modsupport._lnullc like any unmatched text.
 */
public static int  _getexpeditiegroepbyoms(anywheresoftware.b4a.BA _ba,String _oms) throws Exception{
anywheresoftware.b4a.BA.IterableList _expeditiegroepen = null;
int _i = 0;
_expeditiegroepen = _getexpeditiegroepen(_ba);
{
final int step2 = 1;
final int limit2 = (int) (_expeditiegroepen.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Each id is turned back from the list's Object entry with BA.ObjectToNumber before its
// description is built and compared.
if (_getomsexpeditiegroep(_ba,(int) (BA.ObjectToNumber(_expeditiegroepen.Get(_i)))).equals(_oms)) { 
if (true) return (int) (BA.ObjectToNumber(_expeditiegroepen.Get(_i)));}
;
 }
};
if (true) return (int) (modsupport._lnullc);
return 0;
}
/**
 * A new List is built on each call, so changes a caller makes to it do not reach later calls; the
 * order G, H, I, J and then the two remaining warehouses is the order in which
 * _getexpeditiegroepbyoms searches.
 */
public static anywheresoftware.b4a.objects.collections.List  _getexpeditiegroepen(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _ret = null;
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret.Initialize();
_ret.Add((Object)(_expeditiegroepmagazijnpeterg));
_ret.Add((Object)(_expeditiegroepmagazijnpeterh));
_ret.Add((Object)(_expeditiegroepmagazijnpeteri));
_ret.Add((Object)(_expeditiegroepmagazijnpeterj));
_ret.Add((Object)(_expeditiegroepmagazijnrogier));
_ret.Add((Object)(_expeditiegroepmagazijnpeter));
if (true) return _ret;
return null;
}
/**
 * Display names for ten of the eleven dispatch-group ids; _expeditiegroepc300bekend (83) and any
 * unknown id give "". Because switchObjectToInt takes the first match, each name depends on the
 * ids staying distinct.
 */
public static String  _getomsexpeditiegroep(anywheresoftware.b4a.BA _ba,int _expeditiegroep) throws Exception{
switch (BA.switchObjectToInt(_expeditiegroep,_expeditiegroepmagazijnrogier,_expeditiegroepmagazijnpeter,_expeditiegroepmagazijnpeterg,_expeditiegroepmagazijnpeterh,_expeditiegroepmagazijnpeteri,_expeditiegroepmagazijnpeterj,_expeditiegroepkozijnen,_expeditiegroepzetterij,_expeditiegroephoutenlichtcassettes,_expeditiegroepc300overig)) {
case 0: {
if (true) return "Magazijn noord";
 break; }
case 1: {
if (true) return "Magazijn zuid";
 break; }
case 2: {
if (true) return "Magazijn G";
 break; }
case 3: {
if (true) return "Magazijn H";
 break; }
case 4: {
if (true) return "Magazijn I";
 break; }
case 5: {
if (true) return "Magazijn J";
 break; }
case 6: {
if (true) return "Kozijnen fabriek";
 break; }
case 7: {
if (true) return "Zetterij";
 break; }
case 8: {
if (true) return "Hout/lichtcassettes";
 break; }
case 9: {
if (true) return "C300 Overig";
 break; }
default: {
if (true) return "";
 break; }
}
;
return "";
}
/**
 * Display text for the seventeen type codes in the switch; Bouw is the text for code "-".
 * Bijzonder ("V") and the offerte prefix ("C") are not among them and, like an unknown code,
 * return "".
 */
public static String  _getomsordersoort(anywheresoftware.b4a.BA _ba,String _ordersoort) throws Exception{
switch (BA.switchObjectToInt(_ordersoort,_ordersoortgewoonc,_ordersoorthandelc,_ordersoortklusc,_ordersoortberekeningc,_ordersoortplantekeningc,_ordersoortvrijc,_ordersoortvoorraadc,_ordersoortinvesteringc,_ordersoortalgemeenc,_ordersoortbeplatingswinkelc,_ordersoortcontractc,_ordersoorthekwerkenc,_ordersoortmagazijnc,_ordersoortmaakjemeubelc,_ordersoortrestpartijc,_ordersoortbuiskoppelc,_ordersoortsubbouwc)) {
case 0: {
if (true) return "Bouw";
 break; }
case 1: {
if (true) return "Handel";
 break; }
case 2: {
if (true) return "Klus";
 break; }
case 3: {
if (true) return "Berekening";
 break; }
case 4: {
if (true) return "Plantekening";
 break; }
case 5: {
if (true) return "Overig";
 break; }
case 6: {
if (true) return "Voorraad/intern";
 break; }
case 7: {
if (true) return "Investering";
 break; }
case 8: {
if (true) return "Algemeen";
 break; }
case 9: {
if (true) return "Beplatingswinkel";
 break; }
case 10: {
if (true) return "Contract";
 break; }
case 11: {
if (true) return "Hekwerken";
 break; }
case 12: {
if (true) return "Magazijn(bon)";
 break; }
case 13: {
if (true) return "Maakjemeubel";
 break; }
case 14: {
if (true) return "Restpartij";
 break; }
case 15: {
if (true) return "Buiskoppelen";
 break; }
case 16: {
if (true) return "Bouw (sub)";
 break; }
default: {
if (true) return "";
 break; }
}
;
return "";
}
/**
 * Returns a new array of 26 transport field names on each call; the order is fixed by the literal,
 * so index positions stay stable as long as that list is not edited.
 */
public static String[]  _getpropstransport(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _props = null;
_props = new String[(int) (0)];
Arrays.fill(_props,"");
_props = new String[]{"ritnr","ritdatum","ordersoort","ordernr","ordervolgnr","ritvolgnr","aankomsttijd",
		"typeleveringentransportoms","betreft","omschrijvinginhoud","stapeloms","laaddatum",
		"losdatum","afhandeling","barcode","id","locatie","BarcodeMachineIdTransportMiddel",
		"omschrijvinglang","omschrijvingoverig","losseneisen","route","telefoon","mobiel","lengtegraad","breedtegraad"};
if (true) return _props;
return null;
}
/**
 * The prefix shown before a number can differ from the stored code: Handel "O" shows as "H", Bouw
 * "-" as "B", vrij "F" as "O", bijzonder "V" as "V", and hekwerken "H" as "HW". Codes without a
 * case, such as "K", are returned unchanged. _splitsordernr reads the "H", "B", "O", "BW" and "HW"
 * prefixes back into codes.
 */
public static String  _prefixordernr(anywheresoftware.b4a.BA _ba,String _ordersoort) throws Exception{
switch (BA.switchObjectToInt(_ordersoort,_ordersoorthandelc,_ordersoortgewoonc,_ordersoortvrijc,_ordersoortbijzonderc,_ordersoortbeplatingswinkelc,_ordersoortbuiskoppelc,_ordersoortmaakjemeubelc,_ordersoorthekwerkenc)) {
case 0: {
if (true) return "H";
 break; }
case 1: {
if (true) return "B";
 break; }
case 2: {
if (true) return "O";
 break; }
case 3: {
if (true) return "V";
 break; }
case 4: {
if (true) return "BW";
 break; }
case 5: {
if (true) return "BKL";
 break; }
case 6: {
if (true) return "MM";
 break; }
case 7: {
if (true) return "HW";
 break; }
default: {
if (true) return _ordersoort;
 break; }
}
;
return "";
}
/**
 * Assigns every module-level constant; until it runs, the fields hold their declared defaults and
 * every switch in this module compares against those instead.
 */
public static String  _process_globals() throws Exception{
_ordersoortgewoonc = "-";
_ordersoortklusc = "K";
_ordersoortbijzonderc = "V";
_ordersoortberekeningc = "B";
_ordersoortplantekeningc = "P";
_ordersoorthandelc = "O";
_ordersoortvrijc = "F";
_ordersoortvoorraadc = "I";
_ordersoortofferteprefixc = "C";
_ordersoortinvesteringc = "S";
_ordersoortcontractc = "T";
_ordersoortalgemeenc = "A";
_ordersoortbeplatingswinkelc = "W";
// Hekwerken uses "H", the same letter _prefixordernr shows for Handel; _splitsordernr keeps the
// two apart by testing "HW" before single letters.
_ordersoorthekwerkenc = "H";
_ordersoortbuiskoppelc = "L";
_ordersoortmaakjemeubelc = "U";
_ordersoortmagazijnc = "M";
_ordersoortrestpartijc = "R";
_ordersoortsubbouwc = "*";
_barcodeprefixcoilc = "C";
_barcodeprefixcoillocatiec = "LC";
_barcodeprefixoveriglocatiec = "LM";
_barcodeprefixcoilbokc = "B";
_barcodeprefixmachinec = "M";
_barcodeprefixstapelc = "X";
// These ids are compared by value within each dispatch-group switch, so two groups sharing a
// number there would leave the later case unreachable.
_expeditiegroepmagazijnrogier = (int) (28);
_expeditiegroepmagazijnpeter = (int) (37);
_expeditiegroepmagazijnpeterg = (int) (181);
_expeditiegroepmagazijnpeterh = (int) (180);
_expeditiegroepmagazijnpeteri = (int) (183);
_expeditiegroepmagazijnpeterj = (int) (184);
_expeditiegroepkozijnen = (int) (44);
_expeditiegroepzetterij = (int) (26);
_expeditiegroepc300bekend = (int) (83);
_expeditiegroephoutenlichtcassettes = (int) (25);
_expeditiegroepc300overig = (int) (35);
_typeleveringterugladenvrijadresc = (int) (22);
_typeleveringviamonteurc = (int) (5);
_typeleveringbezorgenklantc = (int) (2);
_typeleveringafhalenklantc = (int) (1);
_typeleveringonbepaaldc = (int) (0);
_typeleveringterugladenklantc = (int) (20);
_internverplaatscodemoleculenc = "MOL";
_internverplaatscodegeneratorc = "GEN";
_internverplaatscodecontainerc = "MAG";
_internverplaatscodebouwc = "BOU";
_internverplaatscodemaboaanmeldenc = "MABO";
_internverplaatscodemaboexpeditiec = "EXP";
_machinegroepbokken = (int) (32);
_machinegroepcontainersgroot = (int) (28);
_machinegroepcontainersmini = (int) (29);
return "";
}
/**
 * Parses order text typed by a user into a type code in _ordersoort.val and a number in
 * _ordernummer.val, returning true on success. Failures show an async message box and return false
 * at once, without waiting for the user. The holders are written as soon as a prefix matches, so
 * after a false return _ordersoort.val may already have changed.
 */
public static boolean  _splitsordernr(anywheresoftware.b4a.BA _ba,String _ordernr,_byrefstring _ordersoort,_byrefint _ordernummer) throws Exception{
stringfunctions _o = new stringfunctions();
String _sordernummer = "";
boolean _bsplitsen = false;
try { 
_o._initialize(_ba.processBA == null ? _ba : _ba.processBA);
// Two-letter prefixes are tried before one-letter ones because "BW" and "HW" begin with "B" and
// "H", which on their own mean Bouw and Handel.
_bsplitsen = Common.False;
// Two-letter order prefixes
switch (BA.switchObjectToInt(_o._vvvvvvv5(_o._vvv6(_ordernr,(long) (2))),"BW","HW")) {
case 0: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortbeplatingswinkelc;
 break; }
case 1: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoorthekwerkenc;
 break; }
}
;
// One-letter order prefixes
if (Common.Not(_bsplitsen)) { 
// The literals "H", "B" and "O" are the display prefixes from _prefixordernr, mapped back to
// Handel, Bouw and vrij; the remaining entries are matched against the type codes themselves, and
// the first matching entry wins.
switch (BA.switchObjectToInt(_o._vvvvvvv5(_o._vvv6(_ordernr,(long) (1))),"H","B","O",_ordersoortklusc,_ordersoortvoorraadc,_ordersoortinvesteringc,_ordersoortalgemeenc,_ordersoortcontractc,_ordersoortplantekeningc,_ordersoortberekeningc,_ordersoortofferteprefixc,_ordersoortbijzonderc)) {
case 0: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoorthandelc;
 break; }
case 1: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortgewoonc;
 break; }
case 2: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortvrijc;
 break; }
case 3: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortklusc;
 break; }
case 4: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortvoorraadc;
 break; }
case 5: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortinvesteringc;
 break; }
case 6: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortalgemeenc;
 break; }
case 7: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortcontractc;
 break; }
case 8: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortplantekeningc;
 break; }
case 9: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortberekeningc;
 break; }
case 10: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortofferteprefixc;
 break; }
case 11: {
_bsplitsen = Common.True;
_ordersoort.val = _ordersoortbijzonderc;
 break; }
}
;};
if (_bsplitsen) { 
// A _vvv7 result of 1 is rejected before any number is read.
if (_o._vvv7(_ordernr)==1) { 
if (true) return Common.False;
 };
// Handel numbers are built up to nine digits by the value of _vvv7 for the part after the prefix:
// for 7, "20" goes in front; below 7, the year from moddate._getjaarnow goes before the _lpad(…,
// "0", 5) result; for 9, the text is used as is. Other counts go through _vvv6 with 9, with "20"
// added first when the _vvv6 part for 4 differs from the current year text.
if (_ordersoort.val.equals(_ordersoorthandelc)) { 
_sordernummer = _o._vvvv5(_ordernr,2,_ordernr.length()-2);
if (_o._vvv7(_sordernummer)==7) { 
_ordernummer.val = (int) (Double.parseDouble("20"+_sordernummer));
 }else if(_o._vvv7(_sordernummer)<7) { 
// Short numbers get the current year in front
_ordernummer.val = (int) (Double.parseDouble(BA.NumberToString(moddate._getjaarnow(_ba))+modsupport._lpad(_ba,_sordernummer,"0",(int) (5))));
 }else if(_o._vvv7(_sordernummer)==9) { 
// A nine-digit number stays below int's maximum of 2,147,483,647, so this (int) cast keeps the
// value.
_ordernummer.val = (int) (Double.parseDouble(_sordernummer));
 }else {
if ((_o._vvv6(_sordernummer,(long) (4))).equals(BA.NumberToString(moddate._getjaarnow(_ba)))==Common.False) { 
_ordernummer.val = (int) (Double.parseDouble(_o._vvv6("20"+_sordernummer,(long) (9))));
 }else {
_ordernummer.val = (int) (Double.parseDouble(_o._vvv6(_sordernummer,(long) (9))));
 };
 };
 }else if(_ordersoort.val.equals(_ordersoortgewoonc)) { 
if (Common.IsNumber(_o._vvvv5(_ordernr,2,5))) { 
_ordernummer.val = (int) (Double.parseDouble(_o._vvvv5(_ordernr,2,5)));
 };
 }else if((_ordersoort.val.equals(_ordersoortvrijc)) || (_ordersoort.val.equals(_ordersoortklusc)) || (_ordersoort.val.equals(_ordersoortvoorraadc)) || (_ordersoort.val.equals(_ordersoortinvesteringc)) || (_ordersoort.val.equals(_ordersoortalgemeenc)) || (_ordersoort.val.equals(_ordersoortcontractc)) || (_ordersoort.val.equals(_ordersoortplantekeningc)) || (_ordersoort.val.equals(_ordersoortberekeningc)) || (_ordersoort.val.equals(_ordersoortbijzonderc))) { 
// The nine plain one-letter types share one rule: the _vvvv5 slice after the prefix must pass
// Common.IsNumber, or the user sees "Is niet numeriek" and the method returns false.
if (Common.Not(Common.IsNumber(_o._vvvv5(_ordernr,2,_ordernr.length()-2)))) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),(_ba.processBA == null ? _ba : _ba.processBA));
if (true) return Common.False;
 };
_ordernummer.val = (int) (Double.parseDouble(_o._vvvv5(_ordernr,2,_ordernr.length()-2)));
 }else if((_ordersoort.val.equals(_ordersoortofferteprefixc))) { 
// The offerte prefix follows the same numeric rule but is kept in its own branch, apart from the
// plain types.
if (Common.Not(Common.IsNumber(_o._vvvv5(_ordernr,2,_ordernr.length()-2)))) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),(_ba.processBA == null ? _ba : _ba.processBA));
if (true) return Common.False;
 };
_ordernummer.val = (int) (Double.parseDouble(_o._vvvv5(_ordernr,2,_ordernr.length()-2)));
 }else if((_ordersoort.val.equals(_ordersoortbeplatingswinkelc)) || (_ordersoort.val.equals(_ordersoorthekwerkenc))) { 
// BW and HW use offset 3 in the _vvvv5 calls, one more than the other types.
if (Common.Not(Common.IsNumber(_o._vvvv5(_ordernr,3,_ordernr.length()-3)))) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),(_ba.processBA == null ? _ba : _ba.processBA));
if (true) return Common.False;
 };
_ordernummer.val = (int) (Double.parseDouble(_o._vvvv5(_ordernr,3,_ordernr.length()-3)));
 };
 }else {
// No known prefix: derive the order type from length and value
if (Common.IsNumber(_o._vvvv5(_ordernr,2,_ordernr.length()-2))==Common.False) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Is niet numeriek"),BA.ObjectToCharSequence(""),(_ba.processBA == null ? _ba : _ba.processBA));
if (true) return Common.False;
 };
// A numeric text for which _vvv7 gives 5, strictly between 25000 and 90000, is taken as Bouw:
// "31234" gives type "-" and number 31234, while "20000" fails the range and drops to the Handel
// rule below.
if (_o._vvv7(_ordernr)==5 && Common.IsNumber(_ordernr) && Double.parseDouble(_ordernr)>25000 && Double.parseDouble(_ordernr)<90000) { 
_ordersoort.val = _ordersoortgewoonc;
_ordernummer.val = (int) (Double.parseDouble(_ordernr));
 }else if(_o._vvv7(_ordernr)>0 && _o._vvv7(_ordernr)<=9) { 
// Other texts for which _vvv7 gives 1 to 9 become Handel numbers: the _vvv6 result for the year
// text and 9 minus that count is joined with the _lpad result, then checked with IsNumber before
// it is parsed.
_sordernummer = _o._vvv6(BA.NumberToString(moddate._getjaarnow(_ba)),9-_o._vvv7(_ordernr))+modsupport._lpad(_ba,_ordernr,"0",(int) (5));
if (Common.Not(Common.IsNumber(_sordernummer))) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Geen geldig ordernr"),BA.ObjectToCharSequence(""),(_ba.processBA == null ? _ba : _ba.processBA));
if (true) return Common.False;
 };
_ordernummer.val = (int) (Double.parseDouble(_o._vvv6(BA.NumberToString(moddate._getjaarnow(_ba)),9-_o._vvv7(_ordernr))+modsupport._lpad(_ba,_ordernr,"0",(int) (5))));
_ordersoort.val = _ordersoorthandelc;
 }else {
// Everything else becomes vrij; empty text skips parsing, because Double.parseDouble("") would
// throw, and leaves the number as the caller set it.
if (_ordernr.equals("") == false) { 
_ordernummer.val = (int) (Double.parseDouble(_ordernr));};
_ordersoort.val = _ordersoortvrijc;
 };
 };
if (true) return Common.True;
 } 
       catch (Exception e71) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e71);
// Any exception in the try, such as a NumberFormatException from Double.parseDouble, ends here: it
// is stored as the process's last exception and the method returns false.
Common.MsgboxAsync(BA.ObjectToCharSequence("Geen geldig ordernr"),BA.ObjectToCharSequence(""),(_ba.processBA == null ? _ba : _ba.processBA));
if (true) return Common.False;
 };
return false;
}
/**
 * Mutable holders that let _splitsordernr pass results back through its parameters, since Java
 * passes object references by value; callers read val after the call. Initialize sets
 * IsInitialized and resets val to "".
 */
public static class _byrefstring{
public boolean IsInitialized;
public String val;
public void Initialize() {
IsInitialized = true;
val = "";
}
@Override
public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Int holder for the parsed order number; Initialize resets val to 0.
 */
public static class _byrefint{
public boolean IsInitialized;
public int val;
public void Initialize() {
IsInitialized = true;
val = 0;
}
@Override
public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Boolean holder built the same way; Initialize resets val to false.
 */
public static class _byrefboolean{
public boolean IsInitialized;
public boolean val;
public void Initialize() {
IsInitialized = true;
val = false;
}
@Override
public String toString() {
			return BA.TypeToString(this, false);
		}}
}

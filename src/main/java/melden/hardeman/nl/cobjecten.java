/*
 * Holds a collection of cobject records, plus collection-level properties, request parameters and
 * an error list, and moves that collection between a web service, JSON text and local database
 * tables. _executeget and _executepost run as resumable subs. They build the request from
 * _parameters and _props or from _savetojson, wait for the httpjob's jobdone event, and pass the
 * response text to _retrievefromjson, which walks the root map and fills _objecten through
 * _retrievefromrootlist. The enquete methods read and write the enquetes table, keyed by the
 * xDatum and xEnqueteTypeId parameters, while _savelokaal and _retrievelokaal sync werknemers,
 * ritten and transportstapels rows. _initialize must come first: it runs _class_globals, which
 * creates the list wrappers, and then initialises them.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Extends the B4A class base and implements BA.SubDelegator, so the BA built in innerInitialize
 * can find this instance's subs by name through htSubs.
 */
public class cobjecten extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by all instances. It is filled by reflection when the first instance
     * initialises and is handed to every later BA, so the scan happens once per process.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only once. A second _initialize keeps the same BA but still
     * reruns the class globals below, which replaces every list with a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cobjecten");
            if (htSubs == null) {
                // Only the first instance pays for loadHtSubs; later instances receive the cached
                // table through the BA constructor above.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cobjecten.class).invoke(this, new Object[] {null});
            return;
        }
        // Runs _class_globals through the event mechanism. This resets all fields to their
        // defaults and leaves the lists as uninitialised wrappers until _initialize calls
        // Initialize on them.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    /**
     * The cobject records of the collection. They are filled by _retrievefromrootlist and
     * _retrievelokaal, and cleared at the start of _retrievefromrootmap and _retrievejsonenquete.
     */
    public List _objecten = null;
    /**
     * cproperty name/value pairs that _executeget sends as query arguments and that _getparameter
     * reads back; the enquete table methods read xDatum and xEnqueteTypeId from here.
     */
    public List _parameters = null;
    public String _mscollobjnaam = "";
    public String _msobjectnaam = "";
    /**
     * Accumulated error texts. Apart from _clear, re-initialisation and a successful
     * _retrievejsonenquete, nothing empties it, so the HTTP subs report false while any earlier
     * entry remains.
     */
    public List _errors = null;
    /**
     * Collection-level cproperty values. They are filled from non-record keys of a response root,
     * and _executeget sends their names as one comma-joined "props" argument.
     */
    public List _props = null;
    /**
     * Local change time of the stored enquete row, loaded by _retrievejsonenquete. It keeps its
     * previous value when only the template row of the survey type is found.
     */
    public long _mutatiedatum = 0L;
    /**
     * Set from the enquetes row by _retrievejsonenquete, or parsed from the first object's datum
     * property by _setservermutatiedatum.
     */
    public long _servermutatiedatum = 0L;
    /**
     * Set from the allretrieved key of a response. In the list-shaped response "J" gives true and
     * any other value false. In the map-shaped response a value judged empty also gives true, and
     * other values leave the flag unchanged.
     */
    public boolean _allretrieved = false;
    public main _main = null;
    public frmcamera _frmcamera = null;
    public frmenquete _frmenquete = null;
    public frmfileviewer _frmfileviewer = null;
    public frmfotoview _frmfotoview = null;
    public frmhelp _frmhelp = null;
    public frminstellingen _frminstellingen = null;
    public frmkiesenquete _frmkiesenquete = null;
    public frmopvolgen _frmopvolgen = null;
    public frmregistreer _frmregistreer = null;
    public frmuploadbestanden _frmuploadbestanden = null;
    public frmuploadmachineklacht _frmuploadmachineklacht = null;
    public frmzoeken _frmzoeken = null;
    public modcamera _modcamera = null;
    public moddate _moddate = null;
    public moderrors _moderrors = null;
    public modhardeman _modhardeman = null;
    public modimage _modimage = null;
    public modmain _modmain = null;
    public modnet _modnet = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Appends unconditionally, so the same name can appear twice. _getparameter then only ever
     * sees the first pair, while _executeget sends both.
     */
    public String _addparameter(String _xnaam, String _xwaarde) throws Exception {
        cproperty _oprop = new cproperty();
        _oprop._initialize(ba, _xnaam, _xwaarde);
        _parameters.Add(_oprop);
        return "";
    }

    /**
     * Name matching ignores case. With xDatum present, a call with XDATUM overwrites that value
     * instead of adding a second pair. Only the first match is updated.
     */
    public String _addparameterifnotexists(String _naam, String _waarde) throws Exception {
        final BA.IterableList group1 = _parameters;
        final int groupLen1 = group1.getSize();
        for (int index1 = 0; index1 < groupLen1; index1++) {
            cproperty _oprop = (cproperty) group1.Get(index1);
            if (_oprop._naam.toLowerCase().equals(_naam.toLowerCase())) {
                _oprop._waarde = _waarde;
                return "";
            }
        }
        _addparameter(_naam, _waarde);
        return "";
    }

    /**
     * Same update-or-append rule as _addparameterifnotexists, but for _props. A new property gets
     * an empty value when modsupport._isniets reports true for _waarde, while an existing one
     * takes _waarde exactly as given.
     */
    public String _addpropifnotexists(String _naam, String _waarde) throws Exception {
        cproperty _oprop = new cproperty();
        final BA.IterableList group3 = _props;
        final int groupLen3 = group3.getSize();
        for (int index3 = 0; index3 < groupLen3; index3++) {
            cproperty _oprop1 = (cproperty) group3.Get(index3);
            if (_oprop1._naam.toLowerCase().equals(_naam.toLowerCase())) {
                _oprop1._waarde = _waarde;
                return "";
            }
        }
        if (modsupport._isniets(getActivityBA(), _waarde)) {
            _oprop._initialize(ba, _naam, "");
        } else {
            _oprop._initialize(ba, _naam, _waarde);
        }
        _props.Add(_oprop);
        return "";
    }

    /**
     * Appends the other collection's cobject instances themselves. Both collections then refer to
     * the same objects, so a change made through one shows in the other. The source list is only
     * read.
     */
    public String _addrange(cobjecten _xobjecten) throws Exception {
        final BA.IterableList group2 = _xobjecten._objecten;
        final int groupLen2 = group2.getSize();
        for (int index2 = 0; index2 < groupLen2; index2++) {
            cobject _oobj = (cobject) group2.Get(index2);
            _objecten.Add(_oobj);
        }
        return "";
    }

    /**
     * Reset point for every field, run from innerInitialize. The List wrappers created here are
     * not yet initialised; _initialize initialises them right afterwards.
     */
    public String _class_globals() throws Exception {
        _objecten = new List();
        _parameters = new List();
        // plural name of the collection
        _mscollobjnaam = "";
        // singular name of the objects
        _msobjectnaam = "";
        _errors = new List();
        _props = new List();
        _mutatiedatum = 0L;
        _servermutatiedatum = 0L;
        _allretrieved = false;
        return "";
    }

    /**
     * Empties all four lists but keeps their wrappers. The two names, _allretrieved and the two
     * change dates keep their values.
     */
    public String _clear() throws Exception {
        if (_objecten.IsInitialized()) {
            _objecten.Clear();
        }
        if (_errors.IsInitialized()) {
            _errors.Clear();
        }
        if (_props.IsInitialized()) {
            _props.Clear();
        }
        if (_parameters.IsInitialized()) {
            _parameters.Clear();
        }
        return "";
    }

    /**
     * Returns 0 both while the list is still null and while its wrapper is uninitialised, so it
     * can be called on an instance that was never initialised.
     */
    public int _count() throws Exception {
        if (_objecten == null) {
            return 0;
        }
        if (_objecten.IsInitialized()) {
            return _objecten.getSize();
        }
        return 0;
    }

    /**
     * Joins every error text with no separator: entries "a" and "b" give "ab", and an empty list
     * gives the empty string. _geterrormessage computes the same result.
     */
    public String _errorstring() throws Exception {
        String _stmp = "";
        final BA.IterableList group2 = _errors;
        final int groupLen2 = group2.getSize();
        for (int index2 = 0; index2 < groupLen2; index2++) {
            String _xerr = BA.ObjectToString(group2.Get(index2));
            _stmp = _stmp + _xerr;
        }
        return _stmp;
    }

    /**
     * Starts the GET state machine at once. The first resume runs until the request is issued and
     * the sub suspends on jobdone; then the wrapper returns to the caller, which can wait for its
     * boolean result.
     */
    public Common.ResumableSubWrapper _executeget(String _xmethodname) throws Exception {
        ResumableSub_ExecuteGet rsub = new ResumableSub_ExecuteGet(this, _xmethodname);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Every local of the sub is a field because resume returns at the wait and is entered again
     * later. state holds the next step, and catchState holds the step that handles an exception,
     * where 0 means rethrow.
     */
    public static class ResumableSub_ExecuteGet extends BA.ResumableSub {
        cobjecten parent;
        String _xmethodname;
        httpjob _j = null;
        /**
         * Set to 2 when _props has entries, which reserves the trailing "props" name and value
         * slots in _oarray; otherwise 0.
         */
        int _iextraprop = 0;
        /**
         * Flat name, value, name, value array passed to modnet._gethttpjob as the query arguments.
         */
        String[] _oarray = null;
        /**
         * Next free slot in _oarray; it advances by two for each pair written.
         */
        int _i = 0;
        BA.IterableList _paramgroup;
        int _paramindex;
        int _paramcount;
        BA.IterableList _propgroup;
        int _propindex;
        int _propcount;
        cproperty _oprop = null;
        String _stmp = "";

        public ResumableSub_ExecuteGet(cobjecten parent, String _xmethodname) {
            this.parent = parent;
            this._xmethodname = _xmethodname;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop lets the catch block below jump to catchState and keep stepping. The
            // inner switch runs one step per pass until a case returns.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _j = new httpjob();
                                _iextraprop = 0;
                                continue;
                            // Decides whether the props pair is needed; both branches lead on to
                            // state 6, where the array is sized.
                            case 1:
                                state = 6;
                                if (parent._props.getSize() > 0) {
                                    state = 3;
                                } else {
                                    state = 5;
                                }
                                continue;
                            case 3:
                                // two extra slots for the "props" name and value
                                state = 6;
                                _iextraprop = 2;
                                continue;
                            case 5:
                                state = 6;
                                _iextraprop = 0;
                                continue;
                            case 6:
                                state = 7;
                                // Two slots per parameter plus the optional props pair. Two
                                // parameters and three props give 2*2+2 = 6 slots, filled as n1,
                                // v1, n2, v2, props and then the joined names.
                                _oarray = new String[parent._parameters.getSize() * 2 + _iextraprop];
                                // Pre-filling with empty strings means no slot is ever null, even
                                // when fewer values are written.
                                Arrays.fill(_oarray, "");
                                _i = 0;
                                continue;
                            case 7:
                                state = 40;
                                catchState = 39;
                                state = 9;
                                continue;
                            case 9:
                                state = 10;
                                // From here until catchState is reset, an exception jumps to state
                                // 39, which records the message in _errors instead of leaving the
                                // sub.
                                catchState = 39;
                                _i = 0;
                                continue;
                            case 10:
                                state = 13;
                                // Takes the parameter list and its size once. States 49 and 50
                                // walk it, and state 12 copies each pair into _oarray.
                                _paramgroup = parent._parameters;
                                _paramindex = 0;
                                _paramcount = _paramgroup.getSize();
                                state = 49;
                                continue;
                            case 12:
                                state = 50;
                                // Name goes first, then value, matching the pair layout the array
                                // was sized for.
                                _oarray[_i] = _oprop._naam;
                                _i = _i + 1;
                                _oarray[_i] = _oprop._waarde;
                                _i = _i + 1;
                                continue;
                            case 13:
                                state = 24;
                                // A "props" pair is built only when props are present; otherwise
                                // the array already ends after the parameters.
                                if (_iextraprop > 0) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                _stmp = "";
                                continue;
                            case 16:
                                state = 23;
                                _propgroup = parent._props;
                                _propindex = 0;
                                _propcount = _propgroup.getSize();
                                state = 51;
                                continue;
                            case 18:
                                state = 19;
                                continue;
                            case 19:
                                state = 22;
                                // A comma goes before every name except the first, so props a, b
                                // and c give "a,b,c".
                                if (!_stmp.equals("")) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                _stmp = _stmp + ",";
                                continue;
                            case 22:
                                state = 52;
                                _stmp = _stmp + _oprop._naam;
                                continue;
                            case 23:
                                state = 24;
                                // Uses the two slots reserved through _iextraprop, so _i ends
                                // exactly at the array length.
                                _oarray[_i] = "props";
                                _i = _i + 1;
                                _oarray[_i] = _stmp;
                                _i = _i + 1;
                                continue;
                            case 24:
                                state = 31;
                                // Another service call is still marked as running. The request is
                                // sent anyway, and only in development mode does the user see a
                                // toast about it.
                                if (modsupport._gapp._servicecallbezig) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                if (modsupport._gapp._ontwikkeling) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Er loopt nog een zoekactie"), false);
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 32;
                                // Sets the shared busy flag before sending so other subs see a
                                // call in progress; states 53 and 39 clear it again.
                                modsupport._gapp._servicecallbezig = true;
                                modnet._initialiseerhttpjob(parent.getActivityBA(), _j, parent);
                                // The request path is the collection name, a slash and the method
                                // name, so a collection named ritten and a method Get give
                                // ritten/Get.
                                modnet._gethttpjob(parent.getActivityBA(), _j,
                                        parent._mscollobjnaam + "/" + _xmethodname, _oarray);
                                // Suspends until the job raises jobdone. resume is then called
                                // with the finished job in result[0] and carries on at state 53.
                                Common.WaitFor("jobdone", ba, this, _j);
                                state = 53;
                                return;
                            case 32:
                                state = 37;
                                // On success the decoded body goes to _retrievefromjson, which
                                // clears and refills _objecten; on failure the job's error message
                                // is appended to _errors instead.
                                if (_j._success) {
                                    state = 34;
                                } else {
                                    state = 36;
                                }
                                continue;
                            case 34:
                                state = 37;
                                parent._retrievefromjson(modnet._getstringdecoded(parent.getActivityBA(), _j));
                                continue;
                            case 36:
                                state = 37;
                                parent._errors.Add(_j._errormessage);
                                continue;
                            case 37:
                                state = 40;
                                continue;
                            case 39:
                                state = 40;
                                catchState = 0;
                                // Exception path: clears the busy flag, which state 53 would
                                // otherwise have done, and stores the message of the exception
                                // recorded on the BA by the catch block.
                                modsupport._gapp._servicecallbezig = false;
                                parent._errors.Add(Common.LastException(parent.getActivityBA()).getMessage());
                                continue;
                            case 40:
                                state = 43;
                                // catchState returns to 0, so a failure during release or the
                                // result step is rethrown to the caller instead of looping back
                                // here.
                                catchState = 0;
                                // The job is released after both the normal path and the exception
                                // path, provided it was initialised.
                                if (_j.IsInitialized()) {
                                    state = 42;
                                }
                                continue;
                            case 42:
                                state = 43;
                                _j._release();
                                continue;
                            case 43:
                                state = 48;
                                // The result is true only when _errors is empty, and that also
                                // counts entries left from before this call. The online or offline
                                // state of modsupport._gapp follows the same test.
                                if (parent._errors.getSize() == 0) {
                                    state = 45;
                                } else {
                                    state = 47;
                                }
                                continue;
                            case 45:
                                state = 48;
                                modsupport._gapp._zetonline();
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 47:
                                state = 48;
                                modsupport._gapp._zetoffline();
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 48:
                                state = -1;
                                continue;
                            // Loop test over the parameters: while items remain, the next one goes
                            // into _oprop and state 12 copies it; otherwise the props are handled
                            // from state 13.
                            case 49:
                                state = 13;
                                if (_paramindex < _paramcount) {
                                    state = 12;
                                    _oprop = (cproperty) _paramgroup.Get(_paramindex);
                                }
                                continue;
                            case 50:
                                state = 49;
                                _paramindex++;
                                continue;
                            // Loop test over _props: each name is appended by states 19 to 22, and
                            // after the last one state 23 writes the pair.
                            case 51:
                                state = 23;
                                if (_propindex < _propcount) {
                                    state = 18;
                                    _oprop = (cproperty) _propgroup.Get(_propindex);
                                }
                                continue;
                            case 52:
                                state = 51;
                                _propindex++;
                                continue;
                            case 53:
                                state = 32;
                                // Takes the finished job from the wait result before any of its
                                // fields are read.
                                _j = (httpjob) result[0];
                                modsupport._gapp._servicecallbezig = false;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0, outside the guarded range, the exception leaves resume.
                    // Otherwise it is stored on the BA, so LastException can read it, and the
                    // machine jumps to the handler state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the POST state machine the same way as _executeget. Here the body is always the
     * _savetojson text, and the path is _xmethode alone, without the collection name.
     */
    public Common.ResumableSubWrapper _executepost(String _xmethode) throws Exception {
        ResumableSub_ExecutePost rsub = new ResumableSub_ExecutePost(this, _xmethode);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_ExecutePost extends BA.ResumableSub {
        cobjecten parent;
        String _xmethode;
        httpjob _j = null;
        /**
         * JSON body, built before the busy check, so a serialisation failure reaches state 19
         * without the busy flag ever being set.
         */
        String _sjson = "";

        public ResumableSub_ExecutePost(cobjecten parent, String _xmethode) {
            this.parent = parent;
            this._xmethode = _xmethode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _j = new httpjob();
                                _sjson = "";
                                continue;
                            case 1:
                                state = 20;
                                catchState = 19;
                                // The guarded range starts here; state 19 handles exceptions until
                                // state 19 or 20 resets catchState to 0.
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 19;
                                _sjson = parent._savetojson();
                                continue;
                            case 4:
                                state = 11;
                                // Another call is still marked as running; the post is sent
                                // anyway, and only development mode shows a toast.
                                if (modsupport._gapp._servicecallbezig) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (modsupport._gapp._ontwikkeling) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Er loopt nog een call"), false);
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 12;
                                // Sets the busy flag before sending; state 21 or state 19 clears
                                // it.
                                modsupport._gapp._servicecallbezig = true;
                                modnet._initialiseerhttpjob(parent.getActivityBA(), _j, parent);
                                modnet._posthttpjob(parent.getActivityBA(), _j, _xmethode, _sjson);
                                // Suspends until jobdone; the finished job arrives in result[0] at
                                // state 21.
                                Common.WaitFor("jobdone", ba, this, _j);
                                state = 21;
                                return;
                            case 12:
                                state = 17;
                                if (_j._success) {
                                    state = 14;
                                } else {
                                    state = 16;
                                }
                                continue;
                            case 14:
                                state = 17;
                                // A successful response is parsed into this same collection, so
                                // afterwards _objecten holds what the service returned rather than
                                // what was sent.
                                parent._retrievefromjson(modnet._getstringdecoded(parent.getActivityBA(), _j));
                                continue;
                            case 16:
                                state = 17;
                                parent._errors.Add(_j._errormessage);
                                continue;
                            case 17:
                                state = 20;
                                // Releases the job on the normal path; state 19 releases it on the
                                // exception path.
                                _j._release();
                                continue;
                            case 19:
                                state = 20;
                                catchState = 0;
                                modsupport._gapp._servicecallbezig = false;
                                parent._errors.Add(Common.LastException(parent.getActivityBA()).getMessage());
                                _j._release();
                                continue;
                            case 20:
                                state = -1;
                                catchState = 0;
                                // True exactly when _errors is empty, earlier entries included.
                                // Unlike the GET sub, it leaves the online state of
                                // modsupport._gapp untouched.
                                Common.ReturnFromResumableSub(this, parent._errors.getSize() == 0);
                                return;
                            case 21:
                                state = 12;
                                _j = (httpjob) result[0];
                                // The busy flag is cleared as soon as the job returns, before its
                                // result is inspected.
                                modsupport._gapp._servicecallbezig = false;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Returns a new list of matching objects and leaves _objecten as it is. An empty _waarde
     * matches every object. Otherwise exact mode compares with equals and loose mode with a
     * case-sensitive contains, so "12" loosely matches the values "123" and "512".
     */
    public List _filteredon(String _propertynaam, String _waarde, boolean _exact) throws Exception {
        List _xobjecten = new List();
        _xobjecten.Initialize();
        final BA.IterableList group3 = _objecten;
        final int groupLen3 = group3.getSize();
        for (int index3 = 0; index3 < groupLen3; index3++) {
            cobject _oobj = (cobject) group3.Get(index3);
            if (_exact) {
                if (_oobj._getprop(_propertynaam)._waarde.equals(_waarde) || _waarde.equals("")) {
                    _xobjecten.Add(_oobj);
                }
            } else if (_oobj._getprop(_propertynaam)._waarde.contains(_waarde) || _waarde.equals("")) {
                _xobjecten.Add(_oobj);
            }
        }
        return _xobjecten;
    }

    /**
     * Returns the first object that has the property and whose value equals _waarde exactly, or
     * null. _propexists runs before _getprop, so objects without the property are skipped.
     */
    public cobject _getchildobjectbyprop(String _naam, String _waarde) throws Exception {
        final BA.IterableList group3 = _objecten;
        final int groupLen3 = group3.getSize();
        for (int index3 = 0; index3 < groupLen3; index3++) {
            cobject _oobj = (cobject) group3.Get(index3);
            if (_oobj._propexists(_naam) && _oobj._getprop(_naam)._waarde.equals(_waarde)) {
                return _oobj;
            }
        }
        return (cobject) Common.Null;
    }

    /**
     * Zero-based position of the first match, counted alongside the loop: a match on the third
     * object gives 2. Returns -1 when nothing matches or the list is empty.
     */
    public int _getchildobjectindexbyprop(String _naam, String _waarde) throws Exception {
        int _iindex = 0;
        final BA.IterableList group4 = _objecten;
        final int groupLen4 = group4.getSize();
        for (int index4 = 0; index4 < groupLen4; index4++) {
            cobject _oobj = (cobject) group4.Get(index4);
            if (_oobj._propexists(_naam) && _oobj._getprop(_naam)._waarde.equals(_waarde)) {
                return _iindex;
            }
            _iindex = _iindex + 1;
        }
        return -1;
    }

    public String _getcollobjnaam() throws Exception {
        return _mscollobjnaam;
    }

    public String _geterrormessage() throws Exception {
        String _stmp = "";
        final BA.IterableList group2 = _errors;
        final int groupLen2 = group2.getSize();
        for (int index2 = 0; index2 < groupLen2; index2++) {
            String _xerr = BA.ObjectToString(group2.Get(index2));
            _stmp = _stmp + _xerr;
        }
        return _stmp;
    }

    /**
     * Returns the first object whose _propnaam value equals _value exactly, or null. It calls
     * _getprop on every object without a _propexists check first.
     */
    public cobject _getobjectbypropandvalue(String _propnaam, String _value) throws Exception {
        final BA.IterableList group3 = _objecten;
        final int groupLen3 = group3.getSize();
        for (int index3 = 0; index3 < groupLen3; index3++) {
            cobject _oobj = (cobject) group3.Get(index3);
            if (_oobj._getprop(_propnaam)._waarde.equals(_value)) {
                return _oobj;
            }
        }
        return (cobject) Common.Null;
    }

    public String _getobjectnaam() throws Exception {
        return _msobjectnaam;
    }

    /**
     * Case-insensitive lookup that returns the first match or null. The enquete and ritten methods
     * read ._waarde straight from the result, so the parameters they use must have been added
     * before they run.
     */
    public cproperty _getparameter(String _naam) throws Exception {
        final BA.IterableList group2 = _parameters;
        final int groupLen2 = group2.getSize();
        for (int index2 = 0; index2 < groupLen2; index2++) {
            cproperty _oprop = (cproperty) group2.Get(index2);
            if (_oprop._naam.toLowerCase().equals(_naam.toLowerCase())) {
                return _oprop;
            }
        }
        return (cproperty) Common.Null;
    }

    /**
     * Case-insensitive search of _props; returns the first match or null.
     */
    public cproperty _getprop(String _xnaam) throws Exception {
        final BA.IterableList group3 = _props;
        final int groupLen3 = group3.getSize();
        for (int index3 = 0; index3 < groupLen3; index3++) {
            cproperty _oprop = (cproperty) group3.Get(index3);
            if (_oprop._naam.toLowerCase().equals(_xnaam.toLowerCase())) {
                return _oprop;
            }
        }
        return (cproperty) Common.Null;
    }

    /**
     * Adds one empty property per name, in order, without checking for existing names. An empty
     * array makes limit2 equal -1, so the loop body never runs.
     */
    public String _initialiseprops(String[] _pnamen) throws Exception {
        final long limit2 = _pnamen.length - 1;
        for (long _i = 0L; _i <= limit2; _i += 1L) {
            cproperty _oprop = new cproperty();
            _oprop._initialize(ba, _pnamen[(int) _i], "");
            _props.Add(_oprop);
        }
        return "";
    }

    /**
     * innerInitialize has to come first, because it runs _class_globals, which creates new List
     * wrappers that can only then be initialised here. Calling this again therefore discards the
     * previous lists and their contents.
     */
    public String _initialize(BA _ba, String _objectnaam, String _collobjnaam) throws Exception {
        innerInitialize(_ba);
        // the names are stored crosswise
        _msobjectnaam = _collobjnaam;
        _mscollobjnaam = _objectnaam;
        _parameters.Initialize();
        _errors.Initialize();
        _objecten.Initialize();
        _props.Initialize();
        return "";
    }

    /**
     * Case-insensitive, the same rule that _getprop and the add methods use.
     */
    public boolean _propexists(String _xnaam) throws Exception {
        final BA.IterableList group2 = _props;
        final int groupLen2 = group2.getSize();
        for (int index2 = 0; index2 < groupLen2; index2++) {
            cproperty _oprop = (cproperty) group2.Get(index2);
            if (_oprop._naam.toLowerCase().equals(_xnaam.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects the top level of the text to be a JSON object, since NextObject reads a map. The
     * parse is outside any try, so malformed JSON throws to the caller instead of being recorded
     * in _errors.
     */
    public String _retrievefromjson(String _json) throws Exception {
        JSONParser _jp = new JSONParser();
        _jp.Initialize(_json);
        _retrievefromrootmap(_jp.NextObject());
        return "";
    }

    /**
     * Turns each map in _cpoorten into a cobject named _msobjectnaam and appends it. Scalar values
     * become properties through modsupport._jsontotext, nested maps are kept as their JSON text,
     * and an array value becomes the object's child collection. Any exception stops the whole
     * loop: objects already appended stay, and the message goes to _errors.
     */
    public String _retrievefromrootlist(List _cpoorten, boolean _bbaseren) throws Exception {
        try {
            final int groupLen3 = _cpoorten.getSize();
            for (int _i = 0; _i < groupLen3; _i++) {
                Map _arraymap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _cpoorten.Get(_i));
                cobject _obj = new cobject();
                _obj._initialize(ba, _msobjectnaam);
                // an object holding an empty child array is only kept when bbaseren is set
                boolean _btoevoegen = true;
                final BA.IterableList group14 = _arraymap.Keys();
                final int groupLen14 = group14.getSize();
                for (int index14 = 0; index14 < groupLen14; index14++) {
                    String _key = BA.ObjectToString(group14.Get(index14));
                    // Array values are recognised by their string form starting with "[", which is
                    // how a parsed JSON list prints; leading spaces are trimmed first.
                    if (BA.ObjectToString(_arraymap.Get(_key)).trim().startsWith("[")) {
                        List _arraylist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _arraymap.Get(_key));
                        // An empty array adds no children and leaves _btoevoegen unchanged.
                        if (_arraylist.getSize() > 0) {
                            // Only the first array element is read; it is expected to wrap the
                            // child list under a single key.
                            Map _map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _arraylist.Get(0));
                            if (_map.getSize() == 0) {
                                _btoevoegen = _bbaseren;
                            } else {
                                // The first key of that wrapper names the children. For
                                // "cstapels":[{"cstapel":[{...},{...}]}], the shape
                                // _savetojsondefault writes, the child collection is initialised
                                // with cstapels and cstapel and receives two cobject children.
                                String _childnaam = BA.ObjectToString(_map.GetKeyAt(0));
                                List _xcollectie = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                        (java.util.List) _map.Get(_childnaam));
                                _obj._childobjecten._initialize(ba, _key, _childnaam);
                                final int groupLen30 = _xcollectie.getSize();
                                for (int index30 = 0; index30 < groupLen30; index30++) {
                                    Map _map2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (java.util.Map) _xcollectie.Get(index30));
                                    cobject _obj2 = new cobject();
                                    _obj2._initialize(ba, _childnaam);
                                    final BA.IterableList group34 = _map2.Keys();
                                    final int groupLen34 = group34.getSize();
                                    for (int index34 = 0; index34 < groupLen34; index34++) {
                                        String _key2 = BA.ObjectToString(group34.Get(index34));
                                        // Every key of a child map becomes a property of that
                                        // child, with its text passed through
                                        // modsupport._jsontotext.
                                        _obj2._addprop(_key2,
                                                modsupport._jsontotext(getActivityBA(), BA.ObjectToString(_map2.Get(_key2))));
                                    }
                                    _obj._childobjecten._objecten.Add(_obj2);
                                }
                            }
                        }
                    } else if (!(_arraymap.Get(_key) instanceof java.util.Map)
                            && !(_arraymap.Get(_key) instanceof java.util.List)) {
                        _obj._addprop(_key, modsupport._jsontotext(getActivityBA(), BA.ObjectToString(_arraymap.Get(_key))));
                    } else {
                        // The remaining case is a nested map, which is stored whole as its
                        // generated JSON text in one property.
                        JSONParser.JSONGenerator _ojg = new JSONParser.JSONGenerator();
                        _ojg.Initialize((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _arraymap.Get(_key)));
                        _obj._addprop(_key, _ojg.ToString());
                    }
                }
                if (_btoevoegen) {
                    _objecten.Add(_obj);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            _errors.Add(Common.LastException(getActivityBA()).getMessage());
            Common.LogImpl("113107251", "RetrieveFromRootList:", 0);
        }
        return "";
    }

    /**
     * Reads the top-level map of a response. Its first key is the root: an error root records its
     * value and stops, a list root such as _savetojson writes is unwrapped to its first element,
     * and a map root is searched for the entry holding the records. Keys that are neither the
     * records key nor metadata become collection properties. The records array is finally handed
     * to _retrievefromrootlist.
     */
    public String _retrievefromrootmap(Map _robject) throws Exception {
        // marks in which part of the processing an error occurred
        String _loc = "init";
        try {
            // Clearing first means every load replaces the collection, even when the response
            // turns out to be an error.
            _objecten.Clear();
            // Only the first top-level key decides the branch; other top-level keys are looked at
            // only by the later error check.
            String _field = BA.ObjectToString(_robject.GetKeyAt(0));
            String _stmp = BA.ObjectToString(_robject.Get(_field));
            if (_field.equals("error")) {
                _errors.Add(_stmp);
                return "";
            }
            Map _map;
            String _sroot;
            if (_stmp.trim().startsWith("[")) {
                List _cpoorten = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                        (java.util.List) _robject.Get(_field));
                // The first element of the root list holds the records key together with the
                // metadata keys.
                _map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _cpoorten.Get(0));
                final BA.IterableList group30 = _map.Keys();
                final int groupLen30 = group30.getSize();
                _sroot = "";
                for (int index30 = 0; index30 < groupLen30; index30++) {
                    String _key = BA.ObjectToString(group30.Get(index30));
                    // switchObjectToInt gives the index of the matching option, or -1 for the
                    // default branch. With _msobjectnaam set to enquete, the key cenquete matches
                    // option 0 and becomes the records key.
                    switch (BA.switchObjectToInt(_key.toLowerCase(), "c" + _msobjectnaam.toLowerCase(), "allretrieved",
                            "nrretrieved", "raiselistchangedevents", "count", "allowremove", "allowedit", "allownew")) {
                        case 0:
                            _sroot = _key;
                            break;
                        case 1:
                            // Only the exact text J sets the flag true here; any other value sets
                            // it false.
                            if (_map.Get(_key).equals("J")) {
                                _allretrieved = true;
                            } else {
                                _allretrieved = false;
                            }
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // These metadata keys are skipped and are not stored as properties.
                            break;
                        default:
                            // While no records key has been seen, the first unknown key is taken
                            // as the records key and is also stored as a property; a later key
                            // matching option 0 still replaces it.
                            if (_sroot.equals("")) {
                                _sroot = _key;
                            }
                            _addpropifnotexists(_key, BA.ObjectToString(_map.Get(_key)));
                            break;
                    }
                    _loc = "init";
                }
                // An object name that is still empty is taken from the records key found in the
                // list.
                if (_msobjectnaam.equals("") && !_sroot.equals("")) {
                    _msobjectnaam = _sroot;
                }
            } else {
                _map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _robject.Get(_field));
                if (_map.IsInitialized()) {
                    // In this branch an allretrieved value for which modsupport._isniets reports
                    // true also gives true. Any value other than J leaves the flag as it was.
                    if (modsupport._isniets(getActivityBA(), _map.Get("allretrieved"))) {
                        _allretrieved = true;
                    } else if (_map.Get("allretrieved").equals("J")) {
                        _allretrieved = true;
                    }
                    // An error entry inside the root map is collected, but loading continues.
                    if (Common.Not(modsupport._isniets(getActivityBA(), _map.Get("error")))) {
                        _errors.Add(_map.Get("error"));
                    }
                    // A root name longer than seven characters that begins with ArrayOf takes the
                    // map's third key as the records key, so ArrayOfRit uses the key at index 2. A
                    // root of exactly ArrayOf, or a shorter one, uses the first key.
                    if (_field.length() > 7) {
                        if (_field.substring(0, 7).equals("ArrayOf")) {
                            _sroot = BA.ObjectToString(_map.GetKeyAt(2));
                        } else {
                            final BA.IterableList group42 = _map.Keys();
                            final int groupLen42 = group42.getSize();
                            _sroot = "";
                            for (int index42 = 0; index42 < groupLen42; index42++) {
                                String _skey = BA.ObjectToString(group42.Get(index42));
                                // Here only the key equal to c plus the lowercased object name is
                                // the records key. Every other key becomes a collection property,
                                // and the first key is the fallback.
                                if (BA.switchObjectToInt(_skey.toLowerCase(), "c" + _msobjectnaam.toLowerCase()) == 0) {
                                    _sroot = _skey;
                                } else {
                                    _addpropifnotexists(_skey, BA.ObjectToString(_map.Get(_skey)));
                                }
                            }
                            if (_sroot.equals("")) {
                                _sroot = BA.ObjectToString(_map.GetKeyAt(0));
                            }
                        }
                    } else {
                        _sroot = BA.ObjectToString(_map.GetKeyAt(0));
                    }
                } else {
                    _sroot = "";
                }
            }
            // From here on, the stage tag in an error message reads errr instead of init.
            _loc = "errr";
            // A top-level error key that was not the first key is caught here; a first-key error
            // already returned above.
            if (_robject.ContainsKey("error")) {
                _errors.Add(_robject.Get("error"));
            } else {
                if (_sroot.equals("")) {
                    // Without any records key, the default is c plus the lowercased object name,
                    // so the object name Rit gives crit.
                    _sroot = "c" + _msobjectnaam.toLowerCase();
                }
                // Only an array under the records key is loaded, always with bbaseren true, so
                // objects holding an empty child array are kept. In the list branch _map is the
                // first list element, not the root.
                if (_map.IsInitialized() && BA.ObjectToString(_map.Get(_sroot)).trim().startsWith("[")) {
                    _retrievefromrootlist((List) AbsObjectWrapper.ConvertToWrapper(new List(),
                            (java.util.List) _map.Get(_sroot)), true);
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            // The stage tag is appended directly to the message, with no separator.
            _errors.Add(Common.LastException(getActivityBA()).getMessage() + _loc);
            Common.LogImpl("113172841",
                    "cObjecten.RetrieveFromRootMap " + Common.LastException(getActivityBA()).getMessage() + _loc, 0);
        }
        return "";
    }

    /**
     * Loads the enquete for the current xDatum and xEnqueteTypeId from the local enquetes table.
     * When no row exists for that pair, it falls back to the template of the survey type.
     */
    public String _retrievejsonenquete() throws Exception {
        String _sjson;
        // Cleared first, so when nothing is found the collection ends empty rather than still
        // holding the previous enquete.
        _objecten.Clear();
        modsupport._gapp._opendatabase();
        SQL.CursorWrapper _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                modsupport._gapp._getsql().ExecQuery("select * from enquetes where Datum="
                        + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde))
                        + " and topenquetetypeid=" + _getparameter("xEnqueteTypeId")._waarde));
        if (_cursor.getRowCount() > 0) {
            _cursor.setPosition(0);
            _sjson = _cursor.GetString("Resultaten");
            // Both change dates are taken only from an existing enquetes row.
            _mutatiedatum = _cursor.GetLong("MutatieDatum");
            _servermutatiedatum = _cursor.GetLong("ServerMutatieDatum");
            _cursor.Close();
        } else {
            _cursor.Close();
            // no stored result yet: fall back to the empty template of the survey type
            _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    modsupport._gapp._getsql().ExecQuery("select resultaten from enquetetypes where id="
                            + _getparameter("xEnqueteTypeId")._waarde));
            if (_cursor.getRowCount() > 0) {
                _cursor.setPosition(0);
                _sjson = _cursor.GetString("Resultaten");
            } else {
                _sjson = "";
            }
            _cursor.Close();
        }
        // The database is closed before parsing; the JSON work below does not touch it.
        modsupport._gapp._closedatabase();
        if (!_sjson.equals("")) {
            _retrievefromjson(_sjson);
            // Errors are cleared after parsing, so problems recorded by _retrievefromrootmap, and
            // any older entries, are dropped whenever stored text was found.
            _errors.Clear();
        } else {
            // When neither table has text, the collection stays empty and a single error entry is
            // added.
            _errors.Add("lokaal niet gevonden");
        }
        return "";
    }

    /**
     * Appends one cobject named cWerknemer per werknemers row. Each gets a werknemerid property
     * from the WerknemerId column, and the rest is filled by the object's own _retrievefromjson
     * from the JSON column. _objecten is not cleared first, so a second call adds every row again.
     */
    public String _retrievelokaal(String _xrootname) throws Exception {
        csql _lsql = new csql();
        _lsql._initialize(ba);
        _lsql._executesqlselect("select WerknemerId, JSON from werknemers");
        // Walks the result set until eof, advancing with _movenext after each row; the csql is
        // closed only after the loop.
        while (Common.Not(_lsql._eof())) {
            cobject _obj = new cobject();
            _obj._initialize(ba, "cWerknemer");
            _obj._addprop("werknemerid", _lsql._getveld("WerknemerId")._waarde);
            _obj._retrievefromjson(_lsql._getveld("JSON")._waarde);
            _objecten.Add(_obj);
            _lsql._movenext();
        }
        _lsql._close();
        return "";
    }

    /**
     * Returns modsupport._dnullc when no enquetes row exists for the xDatum and xEnqueteTypeId
     * parameters; otherwise returns that row's MutatieDatum.
     */
    public long _retrievelokalemutatiedatum() throws Exception {
        long _datum = modsupport._dnullc;
        modsupport._gapp._opendatabase();
        SQL.CursorWrapper _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                modsupport._gapp._getsql().ExecQuery("select mutatiedatum from enquetes where Datum="
                        + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde))
                        + " and topenquetetypeid=" + _getparameter("xEnqueteTypeId")._waarde));
        if (_cursor.getRowCount() > 0) {
            _cursor.setPosition(0);
            _datum = _cursor.GetLong("MutatieDatum");
        }
        _cursor.Close();
        modsupport._gapp._closedatabase();
        return _datum;
    }

    /**
     * Stores the whole collection as _savetojson text for the current date and survey type. The
     * delete before the insert leaves one row per Datum and topenquetetypeid. The insert sets
     * Mutatiedatum from modsupport._dnowinsertc but no ServerMutatieDatum, which
     * _saveservermutatiedatum sets separately.
     */
    public String _savejsonenquete() throws Exception {
        modsupport._gapp._opendatabase();
        // Serialised before any statement runs, so a serialisation failure happens before anything
        // is deleted.
        String _json = _savetojson();
        modsupport._gapp._getsql().ExecNonQuery("delete from enquetes where Datum="
                + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde))
                + " and topenquetetypeid=" + _getparameter("xEnqueteTypeId")._waarde);
        // Datum is the converted xDatum value, the same number the select and the delete use, so
        // _retrievejsonenquete finds this row again.
        modsupport._gapp._getsql().ExecNonQuery("Insert into enquetes (Datum, Resultaten, Mutatiedatum, topenquetetypeid)  values ("
                + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde))
                + ", " + modsupport._tovalidsqlstring(getActivityBA(), _json) + ", " + modsupport._dnowinsertc + ","
                + _getparameter("xEnqueteTypeId")._waarde + ")");
        modsupport._gapp._getsql().Close();
        modsupport._gapp._closedatabase();
        return "";
    }

    /**
     * Writes _objecten to the local table chosen by the exact, case-sensitive _xrootname.
     * werknemers replaces the whole table, rit stores one trip's JSON and its stacks, and ritten
     * merges a day's trips. Any other name executes nothing.
     */
    public String _savelokaal(String _xrootname) throws Exception {
        csql _lsql = new csql();
        _lsql._initialize(ba);
        // _tabelnaam names the table that _sqlinsert and _sqlupdate address; the rit case switches
        // it to transportstapels before it builds the stack rows.
        _lsql._tabelnaam = _xrootname;
        switch (BA.switchObjectToInt(_xrootname, "werknemers", "rit", "ritten")) {
            case 0: {
                // Full replace: every existing row is deleted, and one row per object is inserted,
                // with WerknemerId taken from the object's id property and JSON from its
                // _savetojson.
                _lsql._executesql("delete from werknemers");
                final BA.IterableList group11 = _objecten;
                final int groupLen11 = group11.getSize();
                for (int index11 = 0; index11 < groupLen11; index11++) {
                    cobject _obj = (cobject) group11.Get(index11);
                    _lsql._clearvelden();
                    _lsql._addveld("WerknemerId", _obj._getprop("id")._waarde, modsupport._datatypeinteger);
                    _lsql._addveld("JSON", _obj._savetojson(), modsupport._datatypestring);
                    _lsql._executesql(_lsql._sqlinsert());
                }
                break;
            }
            case 1: {
                if (_objecten.getSize() > 0) {
                    // The trip number comes from the first object only. It is parsed as a double
                    // and truncated, so "12" and "12.0" both give 12.
                    int _ritnr = (int) Double.parseDouble(((cobject) _objecten.Get(0))._getpropwaarde("ritnr"));
                    // The trip's json column receives the whole collection as
                    // _savetojsondefault("transport"), that is
                    // {"transports":[{"transport":[...]}]}, and its status is set to 1.
                    _lsql._executesql("update ritten set status=1 , json= "
                            + modsupport._tovalidsqlstring(getActivityBA(), _savetojsondefault("transport"))
                            + ", mutatiedatum=" + BA.NumberToString(moddate._getservertimenow(getActivityBA()))
                            + " where ritnr=" + BA.NumberToString(_ritnr));
                    // All stacks of the trip are removed first, so stacks no longer present among
                    // the objects disappear locally.
                    _lsql._executesql("delete from transportstapels where ritnr=" + BA.NumberToString(_ritnr));
                    final BA.IterableList group20 = _objecten;
                    final int groupLen20 = group20.getSize();
                    for (int index20 = 0; index20 < groupLen20; index20++) {
                        cobject _obj = (cobject) group20.Get(index20);
                        if (_obj._childobjecten.IsInitialized()) {
                            final BA.IterableList group22 = _obj._childobjecten._objecten;
                            final int groupLen22 = group22.getSize();
                            for (int index22 = 0; index22 < groupLen22; index22++) {
                                cobject _obj2 = (cobject) group22.Get(index22);
                                // Child objects without an id are skipped and not stored.
                                if (!_obj2._getpropwaarde("id").equals("")) {
                                    // The id is normalised through a double, so "34" and "34.0"
                                    // both become 34.
                                    String _stapelid = BA.NumberToString((long) Double.parseDouble(_obj2._getpropwaarde("id")));
                                    // Deleting by id as well removes the same stack even when it
                                    // is stored under another trip, so each id ends up in the
                                    // table at most once.
                                    _lsql._executesql("delete from transportstapels where id=" + _stapelid);
                                    _lsql._clearvelden();
                                    _lsql._tabelnaam = "transportstapels";
                                    _lsql._addveld("id", _stapelid, modsupport._datatypeinteger);
                                    _lsql._addveld("ritnr", BA.NumberToString(_ritnr), modsupport._datatypeinteger);
                                    // transportid is the id of the parent object that holds this
                                    // stack.
                                    _lsql._addveld("transportid", _obj._getpropwaarde("id"), modsupport._datatypeinteger);
                                    _lsql._addveld("JSON", _obj2._savetojson(), modsupport._datatypestring);
                                    _lsql._addveld("barcode", _obj2._getpropwaarde("barcode"), modsupport._datatypestring);
                                    _lsql._addveld("laaddatum", BA.NumberToString(modsupport._convertparametertodate(
                                            getActivityBA(), _obj2._getpropwaarde("laaddatum"))), modsupport._datatypedate);
                                    _lsql._addveld("losdatum", BA.NumberToString(modsupport._convertparametertodate(
                                            getActivityBA(), _obj2._getpropwaarde("losdatum"))), modsupport._datatypedate);
                                    _lsql._addveld("mutatiedatum", BA.NumberToString(modsupport._convertparametertodate(
                                            getActivityBA(), _obj2._getpropwaarde("mutatiedatum"))), modsupport._datatypedate);
                                    _lsql._executesql(_lsql._sqlinsert());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // The xType parameter must exist, because its value is read for this log line.
                Common.LogImpl("112714038", "xType: " + _getparameter("xType")._waarde, 0);
                // mark all trips of the day; those still at status 0 afterwards are removed
                _lsql._executesql("update ritten set status=0 where datum="
                        + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde)));
                final BA.IterableList group51 = _objecten;
                final int groupLen51 = group51.getSize();
                for (int index51 = 0; index51 < groupLen51; index51++) {
                    cobject _obj = (cobject) group51.Get(index51);
                    // Same normalisation as in the rit case: the trip number is parsed as a double
                    // and truncated to an int.
                    int _ritnr = (int) Double.parseDouble(_obj._getpropwaarde("ritnr"));
                    _lsql._executesqlselect("select mutatiedatum from ritten where ritnr=" + BA.NumberToString(_ritnr));
                    long _lmutatiedatum;
                    // A missing row and a non-numeric mutatiedatum both count as no local copy,
                    // marked by modsupport._dnullc.
                    if (_lsql._eof()) {
                        _lmutatiedatum = modsupport._dnullc;
                    } else if (Common.IsNumber(_lsql._getveld("mutatiedatum")._waarde)) {
                        _lmutatiedatum = (long) Double.parseDouble(_lsql._getveld("mutatiedatum")._waarde);
                    } else {
                        _lmutatiedatum = modsupport._dnullc;
                    }
                    if (modsupport._gapp._ontwikkeling) {
                        Common.LogImpl("112714060", BA.NumberToString(_ritnr) + "-"
                                + moddate._formatdatummettijd(getActivityBA(), _lmutatiedatum), 0);
                    }
                    // The select must be closed and the field list cleared before the same csql
                    // builds the insert or update for this trip.
                    _lsql._close();
                    _lsql._clearvelden();
                    // 1 = unchanged, 2 = changed on the server
                    int _ixobject = 1;
                    final BA.IterableList group84 = _obj._props;
                    final int groupLen84 = group84.getSize();
                    for (int index84 = 0; index84 < groupLen84; index84++) {
                        cproperty _oprop = (cproperty) group84.Get(index84);
                        // Property names are matched case-sensitively. ritnr is stored as an
                        // integer, the date names are converted through _convertparametertodate,
                        // mutatiedatum is converted and compared, JSON is skipped, and any other
                        // name is stored as a string.
                        switch (BA.switchObjectToInt(_oprop._naam, "ritnr", "datum", "laaddatum", "losdatum",
                                "datumtotmet", "mutatiedatum", "JSON")) {
                            case 0:
                                _lsql._addveld(_oprop._naam, _oprop._waarde, modsupport._datatypeinteger);
                                break;
                            case 1:
                            case 2:
                            case 3:
                                _lsql._addveld(_oprop._naam, BA.NumberToString(modsupport._convertparametertodate(
                                        getActivityBA(), _oprop._waarde)), modsupport._datatypedate);
                                break;
                            case 4:
                                _lsql._addveld(_oprop._naam, BA.NumberToString(modsupport._convertparametertodate(
                                        getActivityBA(), _oprop._waarde)), modsupport._datatypedate);
                                break;
                            case 5:
                                if (modsupport._gapp._ontwikkeling) {
                                    Common.LogImpl("112714074", BA.NumberToString(_ritnr) + "- server - " + _oprop._waarde, 0);
                                }
                                _lsql._addveld(_oprop._naam, BA.NumberToString(modsupport._convertparametertodate(
                                        getActivityBA(), _oprop._waarde)), modsupport._datatypedate);
                                // A server time later than the local one marks the trip as
                                // changed: a converted 1000 against a local 900 gives 2, and equal
                                // times give 1. A trip without a mutatiedatum property keeps 1.
                                if (modsupport._convertparametertodate(getActivityBA(), _oprop._waarde) > _lmutatiedatum) {
                                    _ixobject = 2;
                                } else {
                                    _ixobject = 1;
                                }
                                break;
                            case 6:
                                break;
                            default:
                                _lsql._addveld(_oprop._naam, _oprop._waarde, modsupport._datatypestring);
                                break;
                        }
                    }
                    // Every row gets losdatum and laaddatum; missing ones are written as
                    // modsupport._dnullc.
                    if (Common.Not(_obj._propexists("losdatum"))) {
                        _lsql._addveld("losdatum", BA.NumberToString(modsupport._dnullc), modsupport._datatypedate);
                    }
                    if (Common.Not(_obj._propexists("laaddatum"))) {
                        _lsql._addveld("laaddatum", BA.NumberToString(modsupport._dnullc), modsupport._datatypedate);
                    }
                    // Without a local copy the trip is inserted with status 2; otherwise the
                    // existing row is updated with 1 or 2. Either way its status is no longer 0,
                    // which keeps it out of the deletes below.
                    if (_lmutatiedatum == modsupport._dnullc) {
                        _lsql._addveld("status", BA.NumberToString(2), modsupport._datatypeinteger);
                        _lsql._executesql(_lsql._sqlinsert());
                    } else {
                        _lsql._addveld("status", BA.NumberToString(_ixobject), modsupport._datatypeinteger);
                        _lsql._where = " where ritnr=" + BA.NumberToString(_ritnr);
                        _lsql._executesql(_lsql._sqlupdate());
                    }
                }
                // Stacks of trips still at status 0 are deleted before the trips themselves,
                // because the subquery needs those ritten rows to find them.
                _lsql._executesql("delete from transportstapels where ritnr in (select ritnr from ritten where datum="
                        + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde))
                        + " and status=0 )");
                _lsql._executesql("delete from ritten where datum="
                        + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde))
                        + " and status=0 ");
                break;
            }
        }
        return "";
    }

    /**
     * Writes modsupport._dnowinsertc as servermutatiedatum on the enquetes row for the current
     * xDatum and xEnqueteTypeId.
     */
    public String _saveservermutatiedatum() throws Exception {
        modsupport._gapp._opendatabase();
        modsupport._gapp._getsql().ExecNonQuery("update enquetes set servermutatiedatum = " + modsupport._dnowinsertc
                + " where Datum="
                + BA.NumberToString(modsupport._convertparametertodate(getActivityBA(), _getparameter("xDatum")._waarde))
                + " and topenquetetypeid=" + _getparameter("xEnqueteTypeId")._waarde);
        modsupport._gapp._getsql().Close();
        modsupport._gapp._closedatabase();
        return "";
    }

    /**
     * Serialises the collection as {"cenquetes":[{"cenquete":[...]}]}. Each object becomes a map
     * of its properties plus "cenquetevragen":[{"cenquetevraag":[...]}], which holds its
     * children's property maps. The cenquetevragen key is written even for an object with no
     * children.
     */
    public String _savetojson() throws Exception {
        Map _m = new Map();
        _m.Initialize();
        Map _mitem = new Map();
        _mitem.Initialize();
        List _lmaps = new List();
        _lmaps.Initialize();
        // The item map is added to the list before it is filled. The list holds the map itself, so
        // the later Put calls still appear in the output; the same holds for _lopties.
        _lmaps.Add(_mitem.getObject());
        // root name of the JSON
        _m.Put("cenquetes", _lmaps.getObject());
        List _lopties = new List();
        _lopties.Initialize();
        _mitem.Put("cenquete", _lopties.getObject());
        final BA.IterableList group6 = _objecten;
        final int groupLen6 = group6.getSize();
        for (int index6 = 0; index6 < groupLen6; index6++) {
            cobject _obj = (cobject) group6.Get(index6);
            Map _mprop = new Map();
            _mprop.Initialize();
            final BA.IterableList group10 = _obj._props;
            final int groupLen10 = group10.getSize();
            for (int index10 = 0; index10 < groupLen10; index10++) {
                cproperty _oprop = (cproperty) group10.Get(index10);
                // When two properties share a name, they collapse into one key and the last value
                // wins.
                _mprop.Put(_oprop._naam, _oprop._waarde);
            }
            List _lopties2 = new List();
            Map _mvraag = new Map();
            _lopties2.Initialize();
            _mvraag.Initialize();
            final BA.IterableList group15 = _obj._childobjecten._objecten;
            final int groupLen15 = group15.getSize();
            for (int index15 = 0; index15 < groupLen15; index15++) {
                cobject _obj2 = (cobject) group15.Get(index15);
                Map _mprop2 = new Map();
                _mprop2.Initialize();
                final BA.IterableList group18 = _obj2._props;
                final int groupLen18 = group18.getSize();
                for (int index18 = 0; index18 < groupLen18; index18++) {
                    cproperty _opro = (cproperty) group18.Get(index18);
                    _mprop2.Put(_opro._naam, _opro._waarde);
                }
                _lopties2.Add(_mprop2.getObject());
            }
            _mvraag.Put("cenquetevraag", _lopties2.getObject());
            List _lvragen = new List();
            _lvragen.Initialize();
            _lvragen.Add(_mvraag.getObject());
            _mprop.Put("cenquetevragen", _lvragen.getObject());
            _lopties.Add(_mprop.getObject());
        }
        JSONParser.JSONGenerator _gen = new JSONParser.JSONGenerator();
        _gen.Initialize(_m);
        return _gen.ToString();
    }

    /**
     * Same layout with a root chosen by the caller: "transport" gives
     * {"transports":[{"transport":[...]}]}. Children are written only when the child collection is
     * initialised and non-empty, under "cstapels":[{"cstapel":[...]}], which is the shape
     * _retrievefromrootlist reads back into _childobjecten.
     */
    public String _savetojsondefault(String _xrootnaam) throws Exception {
        Map _m = new Map();
        _m.Initialize();
        Map _mitem = new Map();
        _mitem.Initialize();
        List _lmaps = new List();
        _lmaps.Initialize();
        _lmaps.Add(_mitem.getObject());
        // root name of the JSON is the plural of xRootNaam
        _m.Put(_xrootnaam + "s", _lmaps.getObject());
        List _lopties = new List();
        _lopties.Initialize();
        _mitem.Put(_xrootnaam, _lopties.getObject());
        final BA.IterableList group6 = _objecten;
        final int groupLen6 = group6.getSize();
        for (int index6 = 0; index6 < groupLen6; index6++) {
            cobject _obj = (cobject) group6.Get(index6);
            Map _mprop = new Map();
            _mprop.Initialize();
            final BA.IterableList group10 = _obj._props;
            final int groupLen10 = group10.getSize();
            for (int index10 = 0; index10 < groupLen10; index10++) {
                cproperty _oprop = (cproperty) group10.Get(index10);
                _mprop.Put(_oprop._naam, _oprop._waarde);
            }
            if (_obj._childobjecten.IsInitialized() && _obj._childobjecten._objecten.getSize() > 0) {
                List _lopties2 = new List();
                Map _mvraag = new Map();
                _lopties2.Initialize();
                _mvraag.Initialize();
                final BA.IterableList group17 = _obj._childobjecten._objecten;
                final int groupLen17 = group17.getSize();
                for (int index17 = 0; index17 < groupLen17; index17++) {
                    cobject _obj2 = (cobject) group17.Get(index17);
                    Map _mprop2 = new Map();
                    _mprop2.Initialize();
                    final BA.IterableList group22 = _obj2._props;
                    final int groupLen22 = group22.getSize();
                    for (int index22 = 0; index22 < groupLen22; index22++) {
                        cproperty _opro = (cproperty) group22.Get(index22);
                        _mprop2.Put(_opro._naam, _opro._waarde);
                    }
                    _lopties2.Add(_mprop2.getObject());
                }
                _mvraag.Put("cstapel", _lopties2.getObject());
                List _lstapels = new List();
                _lstapels.Initialize();
                _lstapels.Add(_mvraag.getObject());
                _mprop.Put("cstapels", _lstapels.getObject());
            }
            _lopties.Add(_mprop.getObject());
        }
        JSONParser.JSONGenerator _gen = new JSONParser.JSONGenerator();
        _gen.Initialize(_m);
        return _gen.ToString();
    }

    public String _setcollobjnaam(String _xmscollobjnaam) throws Exception {
        _mscollobjnaam = _xmscollobjnaam;
        return "";
    }

    /**
     * _retrievefromrootmap builds the default records key from this name, c plus its lowercase
     * form.
     */
    public String _setobjectnaam(String _xmsobjectnaam) throws Exception {
        _msobjectnaam = _xmsobjectnaam;
        return "";
    }

    /**
     * Parses the datum property of the first object into _servermutatiedatum; with no objects,
     * nothing changes.
     */
    public String _setservermutatiedatum() throws Exception {
        if (_objecten.getSize() > 0) {
            String _smutatiedatum = ((cobject) _objecten.Get(0))._getprop("datum")._waarde;
            try {
                // a length of 8 means a date without time
                if (_smutatiedatum.length() == 8) {
                    // DateTime's date format is shared across the whole process and is not
                    // restored here, so later DateTime parsing and formatting elsewhere use the
                    // pattern set last.
                    DateTime.setDateFormat("yyyyMMdd");
                } else {
                    DateTime.setDateFormat("yyyyMMdd HH:mm:ss");
                }
                // A value that does not fit the pattern throws. The catch only logs it, so
                // _servermutatiedatum keeps its previous value.
                _servermutatiedatum = DateTime.DateParse(_smutatiedatum);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("113369357",
                        "SetServerMutatieDatum" + Common.LastException(getActivityBA()).getMessage(), 0);
            }
        }
        return "";
    }

    /**
     * Copies the chosen property into each object's sort field, then sorts _objecten in place in
     * ascending order. Integer mode truncates through a double, so "3.7" sorts as 3, and a
     * non-numeric value throws before any sorting happens; text mode compares the strings.
     */
    public String _sorteerop(String _xpropertynaam, boolean _xasint) throws Exception {
        final BA.IterableList group2 = _objecten;
        final int groupLen2 = group2.getSize();
        for (int index2 = 0; index2 < groupLen2; index2++) {
            cobject _oobj = (cobject) group2.Get(index2);
            if (_xasint) {
                _oobj._sortintkey = (int) Double.parseDouble(_oobj._getprop(_xpropertynaam)._waarde);
            } else {
                _oobj._sortkey = _oobj._getprop(_xpropertynaam)._waarde;
            }
        }
        if (_xasint) {
            // SortType orders by the named field of each cobject, which is why the key is written
            // into every object first.
            _objecten.SortType("_sortintkey", true);
        } else {
            _objecten.SortType("_sortkey", true);
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender for later Sender lookups and answers SubNotFound for every sub name,
        // leaving the lookup to the BA's htSubs table.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    // event target of the HTTP jobs; the result is picked up by the waiting subs
    public void _jobdone(httpjob _j) throws Exception {
    }
}

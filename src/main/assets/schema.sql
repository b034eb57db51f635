CREATE TABLE TblSetting (FldC_Shobe, FldMob, FldRegister, FldName, FldV_Hesab, FldFeeTip, FldShowMande, FldShowKarton, FldEditMode, FldVahedPool, FldUrl, FldApiKey, FldTopPanelBackColor, FldButtonTextColor);
INSERT INTO TblSetting VALUES ('1', '0', '', 'نام کاربری', '0', '0', '0', '1', '0', 'ریال', 'localhost:8443', 'key', '-16744320', '-1');
CREATE TABLE TblSabad (FldC_Kala, FldACode_C, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldN_Vahed, FldN_Vahed_Kol, FldMande, FldLink, FldTedadJoz, FldTedadKol, FldTedadKarton, FldMin, FldMax, Eshan1, Eshan2, Eshan3, Eshan4, Eshan5, FldEsh_C_Kala, FldFeeTip, FldTozihat);
CREATE TABLE ListKalaMontakhab (FldC_Kala, FldACode_C, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldFeeCall, FldN_Vahed, FldN_Vahed_Kol, FldLink, FldLink1, FldMande, FldTedadKarton, FldMin, FldMax);
CREATE TABLE ListKalaTakhfifi (FldC_Kala, FldACode_C, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldFeeCall, FldN_Vahed, FldN_Vahed_Kol, FldLink, FldLink1, FldMande, FldTedadKarton, FldMin, FldMax);
CREATE TABLE ListGroohKala (FldN_S_GroohKala, FldLink);
CREATE TABLE ListSefaresh (FldShomareFaktor, FldDate, FldTedadKalaDarFaktor, FldFeeFaktor, FldVaziat);
CREATE TABLE ListTicket (FldCode, FldDate, FldTime, FldOnvan, FldTozihat, FldAnswer);

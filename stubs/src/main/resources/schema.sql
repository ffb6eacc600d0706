-- Stand-in for the host platform: tables of the host's store (H2).
-- Base documents, organisations, users, modules, calendar, metadata.

create table org_group (
	pk_group varchar(50) primary key,
	code varchar(50),
	name varchar(300)
);

create table orgvo (
	pk_org varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50)
);

create table org_setofbook (
	pk_setofbook varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_accperiodscheme varchar(50)
);

create table accountingbookvo (
	pk_accountingbook varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_relorg varchar(50),
	pk_setofbook varchar(50),
	pk_curraccchart varchar(50),
	pk_currtype varchar(50),
	accounttype int,
	beginperiod varchar(50)
);

create table uservo (
	cuserid varchar(50) primary key,
	user_code varchar(50),
	user_name varchar(300),
	pk_group varchar(50)
);

create table dap_dapsystem (
	moduleid varchar(50) primary key,
	systypecode varchar(50),
	systypename varchar(300)
);

create table accperiodvo (
	pk_accperiod varchar(50) primary key,
	pk_accperiodscheme varchar(50),
	periodyear varchar(50),
	begindate varchar(50),
	enddate varchar(50)
);

create table accperiodmonthvo (
	pk_accperiodmonth varchar(50) primary key,
	pk_accperiod varchar(50),
	pk_accperiodscheme varchar(50),
	accperiodmth varchar(50),
	yearmth varchar(50),
	begindate varchar(50),
	enddate varchar(50),
	isadj char(1)
);

create table currtypevo (
	pk_currtype varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	currdigit int
);

create table vouchertypevo (
	pk_vouchertype varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	shortname varchar(300),
	description varchar(300),
	pk_currtype varchar(50),
	pk_org varchar(50),
	pk_group varchar(50),
	dataoriginflag int
);

create table accsystemvo (
	pk_accsystem varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	acccoderule varchar(50),
	memo varchar(300),
	dataoriginflag int,
	pk_group varchar(50),
	pk_org varchar(50)
);

create table acctypevo (
	pk_acctype varchar(50) primary key,
	pk_accsystem varchar(50),
	ccode varchar(50),
	code int,
	name varchar(300),
	type int,
	balanorient int,
	balanposition int,
	balangroup char(1)
);

create table bd_accctrlrule (
	pk_accctrlrule varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table accchartvo (
	pk_accchart varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_accsystem varchar(50),
	pk_accctrlrule varchar(50),
	pk_group varchar(50),
	pk_org varchar(50),
	beginperiod varchar(50),
	endperiod varchar(50),
	memo varchar(300),
	ctrllevel int,
	dispnamemodel int,
	accpolicychart char(1)
);

create table accplychartvo (
	pk_accplychart varchar(50) primary key,
	pk_accchart varchar(50),
	pk_group varchar(50)
);

create table bd_account (
	pk_account varchar(50) primary key,
	pk_accasoa varchar(50),
	pk_accchart varchar(50) not null,
	pk_acctype varchar(50),
	code varchar(50),
	name varchar(300),
	balanorient int,
	cashtype int,
	remcode varchar(50),
	bothorient char(1),
	currency varchar(50),
	sumprint_level int,
	quantity char(1),
	unit varchar(50),
	incurflag char(1),
	balanflag char(1),
	outflag char(1),
	allowclose char(1),
	parallelaccounts char(1),
	nparallelaccounts char(1),
	accproperty int,
	enablestate int
);

create table accassvo (
	pk_accass varchar(50) primary key,
	pk_accasoa varchar(50),
	pk_entity varchar(50),
	num int
);

create table accassitemvo (
	pk_accassitem varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	classid varchar(50),
	dataoriginflag int,
	digits int,
	inputlength int,
	refnodename varchar(300)
);

create table industryvo (
	pk_industry varchar(50) primary key,
	code varchar(50),
	name varchar(300)
);

create table bd_customer (
	pk_customer varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table bd_supplier (
	pk_supplier varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table bd_bankaccsub (
	pk_bankaccsub varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	subcode varchar(50),
	subname varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table bd_cashflow (
	pk_cashflow varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table bd_measdoc (
	pk_measdoc varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table bd_ratetype (
	pk_ratetype varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table bd_liabilitycenter (
	pk_liabilitycenter varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table bd_profitcenter (
	pk_profitcenter varchar(50) primary key,
	code varchar(50),
	name varchar(300),
	pk_group varchar(50),
	pk_org varchar(50)
);

create table md_module (
	id varchar(50) primary key,
	name varchar(300)
);

create table md_component (
	id varchar(50) not null,
	versiontype int not null,
	name varchar(300),
	ownmodule varchar(50),
	industry varchar(50),
	primary key (id, versiontype)
);

create table md_class (
	id varchar(50) not null,
	versiontype int not null,
	name varchar(300),
	displayname varchar(300),
	defaulttablename varchar(50),
	componentid varchar(50),
	classtype int,
	help varchar(300),
	refmodelname varchar(300),
	primary key (id, versiontype)
);

create table md_attribute (
	id varchar(50) primary key,
	classid varchar(50),
	name varchar(300),
	displayname varchar(300)
);

-- data-permission profiles (none seeded: no limits)
create table sm_datapermprofile (
	pk_datapermprofile varchar(50) primary key,
	cuserid varchar(50),
	pk_group varchar(50),
	resourceid varchar(50),
	operation varchar(50),
	tablename varchar(50)
);

-- reports
create table multiformatvo (
	pk_multiformat varchar(50) primary key,
	code varchar(50),
	name varchar(300)
);

-- opening balances and period closing
create table gl_initbalance (
	pk_initbalance varchar(50) primary key,
	pk_accountingbook varchar(50),
	year varchar(50),
	pk_accasoa varchar(50),
	debitamount decimal(28,8),
	creditamount decimal(28,8)
);

-- a row: the book's opening balances of the year are built
create table gl_initbuild (
	pk_accountingbook varchar(50) not null,
	year varchar(50) not null,
	primary key (pk_accountingbook, year)
);

-- a row: the period of the book is settled in the module (dap_dapsystem.moduleid)
create table gl_settled (
	pk_accountingbook varchar(50) not null,
	moduleid varchar(50) not null,
	year varchar(50) not null,
	period varchar(50) not null,
	primary key (pk_accountingbook, moduleid, year, period)
);

-- account age analysis
create table fipub_timectrl (
	pk_timectrl varchar(50) primary key,
	code varchar(50),
	name varchar(300)
);

create table fipub_timectrl_b (
	pk_timectrl_b varchar(50) primary key,
	pk_timectrl varchar(50),
	itemno int,
	startday int,
	endday int,
	name varchar(300)
);

create table gl_verifyobj (
	pk_verifyobj varchar(50) primary key,
	pk_glorgbook varchar(50),
	pk_accsubj varchar(50)
);

-- common vouchers: classes (COMMON shared, PERSON personal), vouchers and their lines
create table gl_commnvclass (
	pk_commnvclass varchar(50) primary key,
	pk_accountingbook varchar(50) not null,
	name varchar(300) not null,
	property varchar(50) not null
);

create table gl_commonvoucher (
	pk_commonvoucher varchar(50) primary key,
	pk_commnvclass varchar(50) not null,
	pk_accountingbook varchar(50) not null,
	commoncode varchar(50),
	commonsummary varchar(300),
	pk_vouchertype varchar(50)
);

create table gl_commonvoucher_b (
	pk_commonvoucher_b varchar(50) primary key,
	pk_commonvoucher varchar(50) not null,
	detailindex int,
	explanation varchar(300),
	pk_accasoa varchar(50),
	pk_currtype varchar(50),
	localdebitamount decimal(28,8),
	localcreditamount decimal(28,8)
);

-- vouchers: the voucher, its detail lines and each line's assist values
create table gl_voucher (
	pk_voucher varchar(50) primary key,
	pk_group varchar(50),
	pk_org varchar(50),
	pk_accountingbook varchar(50),
	pk_vouchertype varchar(50),
	year varchar(50),
	period varchar(50),
	no int,
	prepareddate varchar(50),
	pk_prepared varchar(50),
	attachment int,
	explanation varchar(300),
	pk_exratetype2 varchar(50),
	totaldebit decimal(28,8),
	totalcredit decimal(28,8),
	pk_casher varchar(50),
	signdate varchar(50),
	pk_checked varchar(50),
	checkeddate varchar(50),
	pk_manager varchar(50),
	tallydate varchar(50),
	discardflag char(1),
	offervoucher varchar(50)
);

create table gl_detail (
	pk_detail varchar(50) primary key,
	pk_voucher varchar(50),
	detailindex int,
	pk_unit varchar(50),
	pk_liabilitycenter varchar(50),
	pk_liabilitycenter_v varchar(50),
	explanation varchar(300),
	pk_accasoa varchar(50),
	pk_currtype varchar(50),
	debitamount decimal(28,8),
	creditamount decimal(28,8),
	debitquantity decimal(28,8),
	creditquantity decimal(28,8),
	localdebitamount decimal(28,8),
	localcreditamount decimal(28,8),
	groupdebitamount decimal(28,8),
	groupcreditamount decimal(28,8),
	globaldebitamount decimal(28,8),
	globalcreditamount decimal(28,8),
	excrate2 decimal(28,8),
	excrate3 decimal(28,8),
	excrate4 decimal(28,8),
	price decimal(28,8),
	busidate varchar(50),
	pk_exratetype2 varchar(50),
	exratedate2 varchar(50),
	freevalue1 varchar(300), freevalue2 varchar(300), freevalue3 varchar(300), freevalue4 varchar(300),
	freevalue5 varchar(300), freevalue6 varchar(300), freevalue7 varchar(300), freevalue8 varchar(300),
	freevalue9 varchar(300), freevalue10 varchar(300), freevalue11 varchar(300), freevalue12 varchar(300),
	freevalue13 varchar(300), freevalue14 varchar(300), freevalue15 varchar(300), freevalue16 varchar(300),
	freevalue17 varchar(300), freevalue18 varchar(300), freevalue19 varchar(300), freevalue20 varchar(300),
	freevalue21 varchar(300), freevalue22 varchar(300), freevalue23 varchar(300), freevalue24 varchar(300),
	freevalue25 varchar(300), freevalue26 varchar(300), freevalue27 varchar(300), freevalue28 varchar(300),
	freevalue29 varchar(300), freevalue30 varchar(300)
);

-- one row per assist value of a detail line (columns named as the properties of nc.vo.glcom.ass.AssVO)
create table gl_detail_ass (
	pk_detail varchar(50) not null,
	assindex int not null,
	pk_voucher varchar(50),
	m_classid varchar(50),
	pk_checktype varchar(50),
	checktypecode varchar(50),
	checktypename varchar(300),
	pk_checkvalue varchar(50),
	checkvaluecode varchar(50),
	checkvaluename varchar(300),
	primary key (pk_detail, assindex)
);

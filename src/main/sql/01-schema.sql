-- Content database shipped as assets/fonts/pdm_content.db (build/content-db.py builds it).
-- Tables and columns are the ones DatabaseAdapter and NotificationDatabaseAdapter read and write.

-- Drugs
CREATE TABLE t_pregnancy_category (pregnancy_id INTEGER PRIMARY KEY, pregnancy_name TEXT, pregnancy_description TEXT);
CREATE TABLE t_company_name (company_id INTEGER PRIMARY KEY, company_name TEXT);
CREATE TABLE t_drug_generic (
    generic_id INTEGER PRIMARY KEY, generic_name TEXT, precaution TEXT, indication TEXT,
    contra_indication TEXT, dose TEXT, side_effect TEXT, pregnancy_category_id INTEGER,
    mode_of_action TEXT, interaction TEXT, adult_dose TEXT, child_dose TEXT, renal_dose TEXT,
    hepatic_dose TEXT, elderly_dose TEXT, administration TEXT, pregnancy_category_note TEXT,
    BNF_pregnancy_category_note TEXT);
CREATE TABLE t_drug_brand (
    brand_id INTEGER PRIMARY KEY, generic_id INTEGER, company_id INTEGER, brand_name TEXT,
    form TEXT, strength TEXT, price TEXT, packsize TEXT);
CREATE TABLE t_therapitic (therapitic_id INTEGER PRIMARY KEY, therapitic_name TEXT);
CREATE TABLE t_therapitic_generic (id INTEGER PRIMARY KEY, generic_id INTEGER, therapitic_id INTEGER);
CREATE TABLE t_drug_interaction (generica TEXT, genericb TEXT, result TEXT);
CREATE TABLE t_sponsored_brand (id INTEGER PRIMARY KEY, disease_id INTEGER, brand_id INTEGER, generic_label TEXT, generic_id INTEGER);
CREATE TABLE t_medical_abbr (id INTEGER PRIMARY KEY, name TEXT, value TEXT);

-- Diseases: t_disease_article.type 1 = symptom, 2 = emergency, 0 = system disease
CREATE TABLE t_disease_category (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE t_disease_article (disease_id INTEGER PRIMARY KEY, disease_category_id INTEGER, disease_name TEXT, search_key TEXT, type INTEGER);
CREATE TABLE t_disease_article_value (id INTEGER PRIMARY KEY, disease_id INTEGER, key TEXT, value TEXT, order_by INTEGER);
CREATE TABLE t_recent_article (id INTEGER PRIMARY KEY, disease_id INTEGER, type INTEGER, disease_category_id INTEGER, disease_name TEXT, url TEXT, name TEXT);
CREATE TABLE t_systemic (systemic_id INTEGER PRIMARY KEY, systemic_name TEXT, systemic_parent_id INTEGER);

-- Advertising; image columns hold asset paths. t_sponsor_banner.banner "0" means: use the company's XHDPI ad image.
CREATE TABLE t_addvertisement (ads_id INTEGER PRIMARY KEY, company_id INTEGER, generic_id INTEGER, name TEXT, type TEXT,
    LDPI TEXT, MDPI TEXT, HDPI TEXT, XHDPI TEXT, url TEXT);
CREATE TABLE t_add_banner (url TEXT);
CREATE TABLE t_sponsor_banner (id INTEGER PRIMARY KEY, disease_category_id INTEGER, company_id INTEGER, banner TEXT);
CREATE TABLE image (id INTEGER PRIMARY KEY, name TEXT);

-- Investigations
CREATE TABLE i_category (id INTEGER PRIMARY KEY, ancestor_id INTEGER, name TEXT);
CREATE TABLE i_investigation (id INTEGER PRIMARY KEY, category_id INTEGER, name TEXT, details TEXT, search_key TEXT);
CREATE TABLE i_investigation_value (id INTEGER PRIMARY KEY, investigation_id INTEGER, key TEXT, value TEXT, value_order INTEGER);
CREATE TABLE i_organization (id INTEGER PRIMARY KEY, name TEXT, phone TEXT, address TEXT);
CREATE TABLE i_investigation_availability (id INTEGER PRIMARY KEY, investigation_id INTEGER, organization_id INTEGER);
CREATE TABLE i_parameter (id INTEGER PRIMARY KEY, investigation_id INTEGER, name TEXT, description TEXT);
CREATE TABLE i_parameter_value (id INTEGER PRIMARY KEY, parameter_id INTEGER, key TEXT, value TEXT, value_order INTEGER);

-- Tools and lists. calculator has no key: CalculatorActivity stores its own rows, one id twice.
CREATE TABLE calculator (id INTEGER, name TEXT);
CREATE TABLE chart (id INTEGER PRIMARY KEY, name TEXT, image_link TEXT);
CREATE TABLE district (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE d_specialty (id INTEGER PRIMARY KEY, specialty TEXT);
CREATE TABLE feedback_collector (sl INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, user_id TEXT, id INTEGER, helpfulness TEXT, status INTEGER);

-- When the content was last updated (yyyy-MM-dd HH:mm:ss); the newest row counts.
CREATE TABLE t_update_log (id INTEGER PRIMARY KEY AUTOINCREMENT, updated_at TEXT);

-- Notifications (NotificationDatabaseOpenHelper opens this same file)
CREATE TABLE notification_db (
    id INTEGER PRIMARY KEY AUTOINCREMENT, serial_id TEXT, title TEXT, message TEXT,
    read_status INTEGER, delete_status INTEGER, show_status INTEGER, image TEXT,
    notification_date TEXT, button_string TEXT, link TEXT, download_status INTEGER);

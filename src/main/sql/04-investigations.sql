-- Made-up sample investigations, parameters, values and where they are available.

INSERT INTO i_category VALUES
 (1, 0, 'Haematology'), (2, 0, 'Biochemistry'), (3, 0, 'Cardiology'), (4, 0, 'Imaging');

INSERT INTO i_investigation VALUES
 (1, 1, 'Complete Blood Count', '<p>Counts and sizes of red cells, white cells and platelets.</p>', 'cbc blood count'),
 (2, 1, 'ESR', '<p>Erythrocyte sedimentation rate, a non-specific marker of inflammation.</p>', 'erythrocyte sedimentation rate'),
 (3, 2, 'Fasting Blood Glucose', '<p>Plasma glucose after at least 8 hours without food.</p>', 'fbs sugar'),
 (4, 2, 'HbA1c', '<p>Glycated haemoglobin; reflects average glucose over 2-3 months.</p>', 'glycated haemoglobin'),
 (5, 2, 'Lipid Profile', '<p>Cholesterol fractions and triglycerides.</p>', 'cholesterol'),
 (6, 2, 'Serum Creatinine', '<p>Marker of kidney function, used to estimate GFR.</p>', 'kidney function egfr'),
 (7, 3, 'Electrocardiogram', '<p>Records the electrical activity of the heart.</p>', 'ecg ekg'),
 (8, 3, 'Echocardiography', '<p>Ultrasound of the heart chambers, valves and function.</p>', 'echo'),
 (9, 4, 'Chest X-ray', '<p>Plain radiograph of the chest.</p>', 'cxr'),
 (10, 4, 'Ultrasound of Abdomen', '<p>Ultrasound of the liver, gall bladder, kidneys and pelvis.</p>', 'usg');

INSERT INTO i_investigation_value VALUES
 (1, 1, 'Sample', '<p>2 mL venous blood in an EDTA tube.</p>', 1),
 (2, 1, 'Indications', '<ul><li>Anaemia</li><li>Infection</li><li>Bleeding</li></ul>', 2),
 (3, 2, 'Sample', '<p>Venous blood in a citrate tube.</p>', 1),
 (4, 2, 'Normal Range', '<p>Men: up to 15 mm/hour; women: up to 20 mm/hour.</p>', 2),
 (5, 3, 'Preparation', '<p>No food for 8-12 hours; water allowed.</p>', 1),
 (6, 3, 'Interpretation', '<p>Below 6.1 mmol/L normal; 7.0 mmol/L or more suggests diabetes.</p>', 2),
 (7, 4, 'Preparation', '<p>No fasting needed.</p>', 1),
 (8, 4, 'Interpretation', '<p>Below 5.7% normal; 6.5% or more suggests diabetes.</p>', 2),
 (9, 5, 'Preparation', '<p>Fasting for 10-12 hours is preferred.</p>', 1),
 (10, 5, 'Indications', '<ul><li>Cardiovascular risk assessment</li><li>Monitoring statin therapy</li></ul>', 2),
 (11, 6, 'Sample', '<p>Venous blood; no preparation needed.</p>', 1),
 (12, 6, 'Interpretation', '<p>Rises when the glomerular filtration rate falls.</p>', 2),
 (13, 7, 'Indications', '<ul><li>Chest pain</li><li>Palpitation</li><li>Syncope</li></ul>', 1),
 (14, 7, 'Procedure', '<p>12 leads recorded at rest in about 5 minutes.</p>', 2),
 (15, 8, 'Indications', '<ul><li>Heart failure</li><li>Murmur</li></ul>', 1),
 (16, 9, 'Indications', '<ul><li>Cough, fever, breathlessness</li><li>Chest injury</li></ul>', 1),
 (17, 10, 'Preparation', '<p>Fasting for 6 hours; full bladder for pelvic views.</p>', 1);

INSERT INTO i_parameter VALUES
 (1, 1, 'Haemoglobin', 'Oxygen-carrying protein of red cells.'),
 (2, 1, 'White Cell Count', 'Total leucocytes per litre of blood.'),
 (3, 1, 'Platelet Count', 'Platelets per litre of blood.'),
 (4, 5, 'Total Cholesterol', 'All cholesterol carried in the blood.'),
 (5, 5, 'LDL Cholesterol', 'Low-density lipoprotein cholesterol.'),
 (6, 5, 'HDL Cholesterol', 'High-density lipoprotein cholesterol.'),
 (7, 5, 'Triglycerides', 'Fat carried in the blood.'),
 (8, 6, 'Creatinine', 'Breakdown product of muscle creatine.'),
 (9, 6, 'eGFR', 'Estimated glomerular filtration rate.');

INSERT INTO i_parameter_value VALUES
 (1, 1, 'Reference Range', 'Men 13-17 g/dL; women 12-15 g/dL', 1),
 (2, 1, 'Low In', 'Anaemia, blood loss', 2),
 (3, 1, 'High In', 'Polycythaemia, dehydration', 3),
 (4, 2, 'Reference Range', '4-11 x 10<sup>9</sup>/L', 1),
 (5, 2, 'High In', 'Infection, inflammation, leukaemia', 2),
 (6, 3, 'Reference Range', '150-400 x 10<sup>9</sup>/L', 1),
 (7, 3, 'Low In', 'Dengue, marrow failure, ITP', 2),
 (8, 4, 'Desirable', 'Below 5.0 mmol/L', 1),
 (9, 5, 'Desirable', 'Below 3.0 mmol/L', 1),
 (10, 6, 'Desirable', 'Above 1.0 mmol/L', 1),
 (11, 7, 'Desirable', 'Below 1.7 mmol/L', 1),
 (12, 8, 'Reference Range', 'Men 60-110 umol/L; women 45-90 umol/L', 1),
 (13, 9, 'Reference Range', '90 mL/min/1.73 m<sup>2</sup> or more', 1),
 (14, 9, 'Low In', 'Chronic kidney disease', 2);

INSERT INTO i_organization VALUES
 (1, 'Riverside General Hospital', '+000 100 200', '12 River Road, Eastfield'),
 (2, 'Lakeview Diagnostic Centre', '+000 100 300', '4 Lake Street, Northgate'),
 (3, 'City Medical College Hospital', '+000 100 400', '1 College Avenue, Central');

INSERT INTO i_investigation_availability VALUES
 (1, 1, 1), (2, 1, 2), (3, 1, 3), (4, 2, 1), (5, 3, 2), (6, 3, 3), (7, 4, 2), (8, 5, 2), (9, 5, 3),
 (10, 6, 1), (11, 6, 3), (12, 7, 1), (13, 7, 3), (14, 8, 3), (15, 9, 1), (16, 9, 3), (17, 10, 2);
